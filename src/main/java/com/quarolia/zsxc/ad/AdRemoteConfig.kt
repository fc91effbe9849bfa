/*
 * Holds the ad settings that Gson parses from remote JSON, with key names fixed by SerializedName
 * and the class kept by Keep. Every constructor parameter has a default, so Kotlin generates a
 * no-arg constructor and keys missing from the JSON keep those defaults.
 */
package com.quarolia.zsxc.ad

import app.ad.AdTrigger
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 广告远程配置主体。
 */
@Keep
data class AdRemoteConfig(
    @SerializedName("screen_ad")
    val screenAd: ScreenAd = ScreenAd(),
    @SerializedName("interstitial_ad")
    val interstitialAd: InterstitialAd = InterstitialAd(),
    @SerializedName("ad_scenes")
    val adScenes: AdScenes = AdScenes(),
    /** 新用户保护时长（秒） */
    @SerializedName("new_user_protect_time_s")
    val newUserProtectTimeS: Int = 0,
){
    /**
     * 根据事件场景返回对应的广告数量。
     *
     * 场景与取值对应关系：
     * <ul>
     *   <li>[AdTrigger.HOME_LAUNCH] → adScenes.appLaunch.adCount</li>
     *   <li>[AdTrigger.APP_RESUME] → adScenes.appResume.adCount</li>
     *   <li>[AdTrigger.CLOSE_SUB_PAGE] → adScenes.closeSubPage.adCount</li>
     *   <li>[AdTrigger.OTHER] → 1</li>
     *   <li>其余场景 → 2</li>
     * </ul>
     *
     * @param scene 事件场景
     * @return 该场景对应的广告数量
     */
    fun getAdCount(scene: AdTrigger): Int {
        // The else branch covers every AdTrigger constant not listed here, so any new trigger gets
        // 2 unless it is added explicitly.
        return when (scene) {
            AdTrigger.HOME_LAUNCH -> adScenes.appLaunch.adCount
            AdTrigger.APP_RESUME -> adScenes.appResume.adCount
            AdTrigger.CLOSE_SUB_PAGE -> adScenes.closeSubPage.adCount
            AdTrigger.OTHER -> 1
            else -> 2
        }
    }

}
