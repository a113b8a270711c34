package androidx.appcompat.app

/**
 * The app's session: the signed-in user's token (z), the store's site URL (x) and the chosen
 * store's client id (A) and secret (B).
 */
object v_2 {
    var z = ""
    var x = ""
    var A = ""
    var B = ""
}
