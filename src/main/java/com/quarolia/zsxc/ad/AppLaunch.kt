package com.quarolia.zsxc.ad

import androidx.annotation.Keep
import l5.c_2

/**
 * Ad count for app launch; 2 applies when constructed without a value.
 */
@Keep
data class AppLaunch(
    @field:c_2("ad_count")
    val adCount: Int = 2,
)
