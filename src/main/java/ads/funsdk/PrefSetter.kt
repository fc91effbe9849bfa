/*
 * Writes a string preference by key, saving asynchronously through apply.
 */
package ads.funsdk

class PrefSetter(private val store: AdPrefs): (String, String?) -> Unit {
    override fun invoke(key: String, value: String?) {
        store.prefs.value.edit().putString(key, value).apply()
    }
}
