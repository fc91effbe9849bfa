package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import l5.c_2

/**
 * 插屏广告配置。
 */
@Keep
data class InterstitialAd(
    @field:c_2("is_open")
    val isOpen: Boolean = true,
    // 插屏广告展示间隔（秒）
    @field:c_2("interval_time_s")
    val intervalTimeS: Int = 0,
)
