/*
 * Reads a string from the ad preferences by key.
 */
package ads.funsdk

class PrefGetter(private val store: AdPrefs): (String) -> String? {
    override fun invoke(key: String): String? {
        return store.prefs.value.getString(key, "")
    }
}
