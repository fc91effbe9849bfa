/*
 * Implements ReportChannel for event bit 2 by forwarding events to the Umeng MobclickAgent SDK,
 * with debug copies logged under the "UM" tag. start2 pre-initializes Umeng with only the app key
 * and channel. initialize then runs the full init, adding the process setting and automatic page
 * collection. Both read ReportManager's config rather than the configData argument. flush does
 * nothing, and logEvent and logSimpleEvent simply delegate to the endEvent pair.
 */
package app.analytics

import android.app.Application
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import geo.ReportChannel
import geo.ReportConfig
import geo.ReportManager

class UmengTracker : ReportChannel {
    override fun isEventEnabled(event: Int): Boolean {
        // Only bit 2 of the mask selects this channel, so mask 3 enables both trackers and mask 1
        // only BehaviorTracker.
        return (event and 2) != 0
    }

    override fun endEvent(sourceContext: Context, info: String) {
        MobclickAgent.onEvent(sourceContext.applicationContext, info)
        logDebug("UM", info, null)

    }

    override fun endEventWithParams(
        sourceContext: Context,
        baseInfo: String,
        paramMap: Map<String, String?>,
    ) {
        MobclickAgent.onEvent(sourceContext.applicationContext, baseInfo, paramMap)
        ReportChannel.ReportLogger.logEventDebug("UM", baseInfo, paramMap)

    }

    override fun initialize(sourceContext: Application, configData: ReportConfig) {
        UMConfigure.init(
            sourceContext.applicationContext,
            ReportManager.getReportConfig().umAppKey,
            ReportManager.getReportConfig().umChannel,
            1,
            ReportManager.getReportConfig().umProcess,
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
        // SDK logging follows the same ReportManager.enabled flag that controls stack traces in
        // BatteryInfoTask.
        if (ReportManager.enabled) {
            UMConfigure.setLogEnabled(true)
        }
    }

    override fun flush(sourceContext: Context) {}

    /**
     * Pre-initializes with only the app key and channel; the process setting and the other options
     * are applied in initialize.
     */
    override fun start2(sourceContext: Context) {
        UMConfigure.preInit(
            sourceContext,
            ReportManager.getReportConfig().umAppKey,
            ReportManager.getReportConfig().umChannel,
        )
    }
    override fun logEvent(sourceContext: Context, paramInfo: String, paramMap: Map<String, String>) {
        endEventWithParams(sourceContext, paramInfo, paramMap)
    }

    override fun logSimpleEvent(sourceContext: Context, eventKey: String) {
        endEvent(sourceContext, eventKey)
    }

    fun logDebug(sourceContext: String?, sourceInfo: String?, sourceContent: Map<String, Any?>?) {
        ReportChannel.ReportLogger.logEventDebug(sourceContext, sourceInfo, sourceContent)
    }
}
