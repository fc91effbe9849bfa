package app.ad

import ads.funsdk.EnableChecker

/**
 * 广告 SDK 启用判断实现类
 *
 * 仅付费用户启用。
 */
class ScreenAdEnabledChecker : EnableChecker {
    override fun isEnable(): Boolean {
        // Ties SDK enablement to paid status, evaluated on every call.
        return AdManager.isPaidUser()
    }
}
