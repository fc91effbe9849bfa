package app.ad

import sdkinit.ModuleInitializer

/**
 * 广告 SDK 初始化监听器
 *
 * 初始化完成后推进 gmInitFlow 的 "sdkInit" 标记。
 */
class SdkInitListener : ModuleInitializer.InitListener {
    override fun onModulesInitialized() {
        // 模块初始化完成，无需处理
    }

    override fun onInitialized() {
        // Only gmInitFlow waits for this tag; sdkInitFlow does not need it.
        AdManager.gmInitFlow.addTag("sdkInit")
    }
}
