/*
 * Reads a string from PayPreferences by key, falling back to defaultValue, or to an empty string
 * when that is null.
 */
package com.tools.pay

class PreferenceReader(private val store: PayPreferences, private val defaultValue: String?) :
    (String) -> String? {
    override fun invoke(k: String): String? {
        var spfKeyEnable = store.prefs.getString(k, defaultValue?:"")
        return spfKeyEnable
    }
}
