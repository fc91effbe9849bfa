package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import l5.c_2

/**
 * 广告触发场景配置：按场景区分广告次数。
 */
@Keep
data class AdScenes(
    @field:c_2("app_launch")
    val appLaunch: AppLaunch = AppLaunch(),
    @field:c_2("app_resume")
    val appResume: AppResume = AppResume(),
    @field:c_2("close_sub_page")
    val closeSubPage: CloseSubPage = CloseSubPage(),
) {
    /**
     * 预加载数量取 appResume 与 closeSubPage 中较大的 adCount。
     */
    val preloadAdCount: Int
        get() = maxOf(appResume.adCount, closeSubPage.adCount)
}
