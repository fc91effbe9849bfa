package app.ad

import com.weldanex.plugin.rc.RCCallback
import geo.ReportManager

/** Reports the ad slots whose click-through rate passes the remote config's warn or ban level. */
object RcCtrCallback : RCCallback {
    override fun onForbiddenCtr(slotId: String, adId: String) =
        ReportManager.trackParamEvent("rc_ctr_forbidden", "slot", "${slotId}_$adId")

    override fun onWarnCtr(slotId: String, adId: String) =
        ReportManager.trackParamEvent("rc_ctr_warn", "slot", "${slotId}_$adId")
}
