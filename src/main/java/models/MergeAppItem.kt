/*
 * Mutable model of one store. The text fields may be null, and the five show settings are Ints
 * that default to 0.
 */
package models

/** A connected store as the store picker lists it. */
class MergeAppItem {
    var clientId: String? = null
    var clientSecret: String? = null
    var countryName: String? = null
    var appName: String? = null
    var storeUrl: String? = null
    var imageUrl: String? = null
    var showAppIcon: Int = 0
    var showAppName: Int = 0
    var showCountryFlag: Int = 0
    var showCountryName: Int = 0
    var showSiteUrl: Int = 0
}
