/*
 * Pairs an optional App_data with an optional portal_data string.
 */
package app.bravimex.android.network.models.defaultData

/**
 * When omitted, app_data defaults to null but portal_data to an empty string.
 */
data class WebView_color_object (
    val app_data: App_data? = null,
    val portal_data: String? = ""
)
