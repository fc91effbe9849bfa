package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import l5.c_2

/**
 * Also feeds preloadAdCount; the larger of this and AppResume wins.
 */
@Keep
data class CloseSubPage(
    @field:c_2("ad_count")
    val adCount: Int = 2,
)
