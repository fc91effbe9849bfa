/*
 * Gson-mapped close-sub-page ad count, defaulting to two; feeds preload count.
 */
package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CloseSubPage(
    @field:SerializedName("ad_count")
    val adCount: Int = 2,
)
