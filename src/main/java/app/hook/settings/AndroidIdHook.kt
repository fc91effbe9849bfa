/*
 * Intercepts Settings.Secure.getString calls through a Lancet proxy, so that the Android ID
 * depends on privacy consent and is cached in app preferences.
 */
package app.hook.settings

import android.content.ContentResolver
import android.provider.Settings
import android.text.TextUtils
import app.location.AppPrefs
import com.quarolia.zsxc.App
import me.ele.lancet.base.Origin
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

class AndroidIdHook private constructor() {
    companion object {
        // Android ID is served from preferences and only read from the system once
        @JvmStatic
        @Proxy("getString")
        @TargetClass(value = "android.provider.Settings\$Secure", scope = Scope.ALL)
        fun com_quarolia_zsxc_utils_AopHookUtils_getString(
            resolver: ContentResolver?,
            name: String?
        ): String? {
            // Any exception from the preferences or from the original call gives an empty string
            // to the caller instead of being thrown.
            return try {
                if (name == Settings.Secure.ANDROID_ID) {
                    // Before the privacy consent the ID is withheld and an empty string is
                    // returned.
                    if (AppPrefs.getInstance(App.application).isPrivacyAgreed()) {
                        var androidId: String? = AppPrefs.getInstance(App.application).getRecentString()
                        // A null or empty cached value leads to the real lookup. If the system
                        // also returns empty, that empty value is stored, and the next call asks
                        // the system again.
                        if (TextUtils.isEmpty(androidId)) {
                            androidId = Origin.call() as String?
                            AppPrefs.getInstance(App.application).setRecentString(androidId)
                        }

                        androidId
                    } else {
                        ""
                    }
                } else {
                    // Setting names other than ANDROID_ID are answered by the unhooked system
                    // lookup.
                    Origin.call() as String?
                }
            } catch (e: Exception) {
                ""
            }
        }

    }

}
