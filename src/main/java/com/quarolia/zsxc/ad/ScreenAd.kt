/*
 * Gson-mapped on/off switch for screen ads, enabled by default.
 */
package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScreenAd(
    // 广告开关
    @field:SerializedName("is_open")
    val isOpen: Boolean = true
)
