/*
 * Gson-mapped launch-scene ad count, defaulting to two.
 */
package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppLaunch(
    @field:SerializedName("ad_count")
    val adCount: Int = 2,
)
