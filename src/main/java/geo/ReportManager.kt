package geo

import android.app.Application
import android.content.Context
import app.analytics.BehaviorTracker
import app.analytics.UmengTracker

/**
 * Sends app events to the analytics channels. The type is a channel mask: 1 = behaviour
 * (BehaviorTracker), 2 = Umeng (UmengTracker), 3 = both.
 */
object ReportManager {
    var context: Context? = null
    var config: ReportConfig? = null

    /** Debug logging of the channels and their SDKs. */
    var enabled = false

    val channels: Array<ReportChannel?> = arrayOf(UmengTracker(), BehaviorTracker())

    fun reporters(): Array<ReportChannel?> = channels

    fun getReportConfig(): ReportConfig = config ?: ReportConfig(null, enabled, null)

    /** Full init of every channel, once privacy is agreed. */
    fun initialize(application: Application) {
        for (channel in channels) {
            channel?.initialize(application, getReportConfig())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onEvent(key: String, params: Map<String, String>? = null, type: Int = 2) {
        val ctx = context ?: return
        for (channel in channels) {
            if (channel == null || !channel.isEventEnabled(type)) continue
            if (params == null) channel.logSimpleEvent(ctx, key) else channel.logEvent(ctx, key, params)
        }
    }

    @JvmStatic
    fun trackEvent(key: String) = onEvent(key)

    @JvmStatic
    fun trackParamEvent(key: String, paramKey: String, paramValue: String) =
        onEvent(key, mapOf(paramKey to paramValue))

    @JvmStatic
    fun trackTypedEvent(type: Int, key: String, paramKey: String, paramValue: String) =
        onEvent(key, mapOf(paramKey to paramValue), type)

    @JvmStatic
    fun trackExtendedEvent(type: Int, params: Map<String, String>, key: String) = onEvent(key, params, type)
}
