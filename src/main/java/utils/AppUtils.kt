/*
 * Android helpers that check connectivity and open a link in another app.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri

object AppUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the result is null, which compares as false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Opens the page in the browser. */
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets a non-activity context start the activity. If no app can handle the URL,
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
