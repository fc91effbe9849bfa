package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 插屏广告配置。
 */
@Keep
data class InterstitialAd(
    @field:SerializedName("is_open")
    val isOpen: Boolean = true,
    // 插屏广告展示间隔（秒）
    @field:SerializedName("interval_time_s")
    val intervalTimeS: Int = 0,
)
