/*
 * Exposes an ad token and an Android ID as string properties backed by shared preferences.
 */
package ads.funsdk

object AdPrefs {
    val prefs = lazy(PrefsProvider)
    init {
        prefs.value.edit()
    }
    var token: String? by PrefProperty("k_adtk", PrefGetter(this), PrefSetter(this))
    var androidId: String? by PrefProperty("k_adanid", PrefGetter(this), PrefSetter(this))

}
