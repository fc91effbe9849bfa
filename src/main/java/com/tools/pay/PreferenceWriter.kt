/*
 * Stores a string under a key in PayPreferences and saves it asynchronously through apply.
 */
package com.tools.pay

class PreferenceWriter(private val store: PayPreferences) : (String,String?)-> Unit{
    override fun invoke(k: String,v:String?) {
        store.prefs.edit().putString(k, v).apply()
    }
}
