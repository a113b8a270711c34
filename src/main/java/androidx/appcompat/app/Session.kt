/*
 * Process-wide mutable strings; MainActivity fills them and BaseRepository reads the client pair
 * at each header build.
 */
package androidx.appcompat.app

/**
 * The app's session: the signed-in user's token, the store's site URL and the chosen store's
 * client id and secret.
 */
object Session {
    var token = ""
    var siteUrl = ""
    var clientId = ""
    var clientSecret = ""
}
