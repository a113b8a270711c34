/*
 * Thin wrapper that writes a message to Logcat at debug level.
 */
package logging

import android.util.Log

object DebugLog {
    fun print(tag: String, message: String) {
        Log.d(tag, message)
    }
}
