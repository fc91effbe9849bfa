package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import l5.c_2

/**
 * Its adCount feeds AdScenes.preloadAdCount, so raising it can raise preloading.
 */
@Keep
data class AppResume(
    @field:c_2("ad_count")
    val adCount: Int = 2,
)
