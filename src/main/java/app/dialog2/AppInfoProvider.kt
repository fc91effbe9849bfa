/*
 * Supplies report values: an event name read from AppPrefs, an event key taken from a string
 * resource, and a fixed device entry plus the account token as parameters.
 */
package app.dialog2

import android.app.Application
import app.location.AppPrefs
import appholder.ReportParams
import com.quarolia.zsxc.AppSdkInitializer
import com.quarolia.zsxc.R
import kotlin.jvm.internal.Ref

class AppInfoProvider(
    private val applicationRef : Ref.ObjectRef<Application>,
    private val initializer: AppSdkInitializer
) : ReportParams {
    override fun getEventName(): String {
        val prefs: AppPrefs? = AppPrefs.getInstance(initializer.application)
        // Falls back to an empty string when there is no AppPrefs instance or no recent string
        // stored.
        return prefs?.getRecentString() ?: ""
    }

    override fun getEventKey(): String {
        return applicationRef.element.getString(R.string.zsxc_app_a_l)
    }

    override fun getParams(): LinkedHashMap<String, String> {
        // linkedMapOf keeps insertion order, so device precedes api-token; a null token becomes an
        // empty value and the key is still sent.
        return linkedMapOf(
            "device" to "phone",
            "api-token" to (initializer.getAppPrefs().getAccountToken() ?: "")
        )
    }

}
