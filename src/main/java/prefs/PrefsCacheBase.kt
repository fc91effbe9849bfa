/*
 * Subclasses read and write typed values in one private file, which is opened on first use and
 * needs App.application set by then. Writes use apply, so they return before reaching disk.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.quarolia.zsxc.App

/** Typed access to the app's one preferences file. */
abstract class PrefsCacheBase {
    val prefs: SharedPreferences by lazy {
        App.application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * A missing key gives null here.
     */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
