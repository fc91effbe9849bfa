/*
 * Reports the Gromore init result; a success can advance both init flows.
 */
package app.ad

import com.bytedance.sdk.openadsdk.TTAdSdk
import geo.ReportManager

/**
 * Gromore TTAdSdk 初始化回调
 */
class GmInitCallback : TTAdSdk.InitCallback {
    override fun success() {
        ReportManager.trackEvent("gm_init_success")
        // 安装后首次启动：清除标记并推进两个流程的 "gmInit"
        val prefs = AdManager.prefs
        // The flag defaults to true, so only the first success after install adds gmInit; later
        // launches log success without advancing the flows.
        if (prefs.getBoolean(prefs.KEY_IS_AD_SDK_FIRST_INIT, true)) {
            prefs.setBoolean(prefs.KEY_IS_AD_SDK_FIRST_INIT, false)
            AdManager.gmInitFlow.addTag("gmInit")
            AdManager.sdkInitFlow.addTag("gmInit")
        }
    }

    override fun fail(code: Int, msg: String) {
        ReportManager.trackParamEvent("gm_init_fail", "reason", "${code}_$msg")
    }
}
