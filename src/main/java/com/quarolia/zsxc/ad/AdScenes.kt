package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 广告触发场景配置：按场景区分广告次数。
 */
@Keep
data class AdScenes(
    @field:SerializedName("app_launch")
    val appLaunch: AppLaunch = AppLaunch(),
    @field:SerializedName("app_resume")
    val appResume: AppResume = AppResume(),
    @field:SerializedName("close_sub_page")
    val closeSubPage: CloseSubPage = CloseSubPage(),
) {
    /**
     * 预加载数量取 appResume 与 closeSubPage 中较大的 adCount。
     */
    val preloadAdCount: Int
        get() = maxOf(appResume.adCount, closeSubPage.adCount)
}
