/*
 * Models the start-up answer as nested data classes whose objects and most fields are nullable.
 * MainActivity saves it and reads multisite_connected_stores to decide whether to show the store
 * picker. Each MultisiteConnectedStore carries its own client_id and client_secret, and its show_
 * and is_parent values, like the _bool settings, are numbers rather than Booleans.
 */
package app.bravimex.android.network.models.defaultData

/** The store's start-up data. */
data class DefaultData(
    val theme: Theme? = null,
    val store_authorization: Int = 0,
    val multisite_connected_stores: List<MultisiteConnectedStore>? = null,
    val aws_url: String? = null,
    val aws_directory: AwsDirectory? = null
)

data class Theme(val app_settings: AppSettings? = null)

data class AppSettings(
    val general_settings: GeneralSettings? = null,
    val post_settings: PostSettings? = null
)

data class GeneralSettings(val guest_browsing_allowed_bool: Int? = null)

data class PostSettings(val enable_web_view_interface_bool: Int? = null)

/** A store of the same owner that the store picker offers. */
data class MultisiteConnectedStore(
    val client_id: String? = null,
    val client_secret: String? = null,
    val app_name: String? = null,
    val country_name: String? = null,
    val country_iso: String = "",
    val store_url: String = "",
    val user_id: String = "",
    val app_id: String = "",
    val app_icon_image: String = "",
    val is_parent: Int = 0,
    val show_app_icon: Int = 0,
    val show_app_name: Int = 0,
    val show_country_flag: Int = 0,
    val show_country_name: Int = 0,
    val show_site_url: Int = 0
)

/**
 * Both image locations, for country flags and for app icons, are nullable objects.
 */
data class AwsDirectory(val countriesFlagUrl: FlagUrl? = null, val appIcon: AppIcon? = null)

data class FlagUrl(val flag_url: String? = null)

data class AppIcon(val display: String? = null)

/** The ad settings of the app. */
class AppMonetizationData

/** The app's colours for its web views. */
class App_data
