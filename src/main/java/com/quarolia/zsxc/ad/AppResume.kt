/*
 * Gson-mapped resume-scene ad count, defaulting to two; feeds AdScenes preload count.
 */
package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppResume(
    @field:SerializedName("ad_count")
    val adCount: Int = 2,
)
