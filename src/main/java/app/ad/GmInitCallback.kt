package app.ad

import com.bytedance.sdk.openadsdk.TTAdSdk
import tracking.EventReporter

/**
 * Gromore TTAdSdk 初始化回调
 */
class GmInitCallback : TTAdSdk.InitCallback {
    override fun success() {
        EventReporter.onEvent("gm_init_success", 0, 6)
        // 安装后首次启动：清除标记并推进两个流程的 "gmInit"
        val prefs = AdManager.prefs
        // A missing flag counts as first init; clearing it first means later successes add no
        // gmInit tag to either flow.
        if (prefs.getBoolean(prefs.keyAdSdkFirstInit, true)) {
            prefs.putBoolean(prefs.keyAdSdkFirstInit, false)
            AdManager.gmInitFlow.addTag("gmInit")
            AdManager.sdkInitFlow.addTag("gmInit")
        }
    }

    override fun fail(code: Int, msg: String) {
        EventReporter.onEventWithParam("gm_init_fail", "reason", "${code}_$msg")
    }
}
