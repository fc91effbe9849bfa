package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import l5.c_2

/**
 * Only an on/off switch, on when constructed without a value.
 */
@Keep
data class ScreenAd(
    // 广告开关
    @field:c_2("is_open")
    val isOpen: Boolean = true
)
