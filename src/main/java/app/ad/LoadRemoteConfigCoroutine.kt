/*
 * Applies a successful remote-config result, then reports the outcome and adds loadConfig to both
 * flows.
 */
package app.ad

import com.quarolia.zsxc.ad.AdRemoteConfig
import result.RequestResult
import geo.ReportManager

/**
 * 处理广告远程配置加载结果
 *
 * 成功时更新 AdManager.remoteConfig，之后上报结果并推进 gmInitFlow / sdkInitFlow 的 "loadConfig" 标记。
 */
fun loadRemoteConfig(result: RequestResult<*>) {
    val success = result is RequestResult.Success<*>
    if (success) {
        AdManager.remoteConfig = result.configData!! as AdRemoteConfig
    }
    ReportManager.trackParamEvent(
        "ad_config_loaded", "result",
        if (success) "success" else "fail"
    )
    // Added on failure too, so a failed load still counts toward both flows, which then keep the
    // existing config.
    AdManager.gmInitFlow.addTag("loadConfig")
    AdManager.sdkInitFlow.addTag("loadConfig")
}
