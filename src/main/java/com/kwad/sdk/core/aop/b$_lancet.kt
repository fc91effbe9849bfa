/*
 * Lancet's Proxy annotation routes Settings.Secure.getString calls in all scopes to this function.
 * The function gates android_id on privacy consent and caches it in AppPrefs, while every other
 * key is read unchanged. Any exception yields an empty string.
 */
package com.kwad.sdk.core.aop

import android.content.ContentResolver
import android.provider.Settings
import android.text.TextUtils
import com.quarolia.zsxc.App
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import app.location.AppPrefs

internal class `b$_lancet` private constructor() {
    companion object {
        @JvmStatic
        @Proxy("getString")
        @TargetClass(value = "android.provider.Settings\$Secure", scope = Scope.ALL)
        fun com_quarolia_zsxc_utils_AopHookUtils_getString(
            contentResolver: ContentResolver?,
            name: String?
        ): String? {
            try {
                // The comparison is null-safe: a null name falls through to the plain read.
                if ("android_id".equals(name)) {
                    // Before the privacy consent every caller gets an empty string.
                    if (!AppPrefs.getInstance(App.application).isPrivacyAgreed()) {
                        return ""
                    }
                    val recentString = AppPrefs.getInstance(App.application).getRecentString()
                    // After the consent the real value is read once and stored; later calls get
                    // the stored copy.
                    if (TextUtils.isEmpty(recentString)) {
                        // A null or empty real value is stored as well, so the next call reads the
                        // system value again.
                        val androidId = Settings.Secure.getString(contentResolver, name)
                        AppPrefs.getInstance(App.application).setRecentString(androidId)
                        return androidId
                    }
                    return recentString
                } else {
                    return Settings.Secure.getString(contentResolver, name)
                }
            } catch (e: Exception) {
                // A failure in AppPrefs or in the read gives an empty string for every key, not
                // only for android_id.
                return ""
            }
        }
    }
}
