/*
 * Reads and writes single values in the private CMS_SHARED_PREFERENCES file, opening it on every
 * call. Edits go through the KTX edit block, which applies them asynchronously.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/** Single values in the preferences file that ApiData keeps the app's data in. */
object PrefsHelper {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    fun saveString(context: Context, key: String, value: String) {
        prefs(context).edit { putString(key, value) }
    }

    /**
     * A missing key reads as an empty string, never null.
     */
    fun getString(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

    fun saveBoolean(key: String, value: Boolean, context: Context) {
        prefs(context).edit { putBoolean(key, value) }
    }

    /**
     * A missing key reads as false.
     */
    fun getBoolean(key: String, context: Context): Boolean = prefs(context).getBoolean(key, false)

    fun remove(context: Context, key: String) {
        prefs(context).edit { remove(key) }
    }
}
