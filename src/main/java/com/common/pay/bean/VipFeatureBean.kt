/*
 * Kept data pair of a drawable id and a string resource id.
 */
package com.common.pay.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class VipFeatureBean(@DrawableRes val icon: Int, @StringRes val info: Int)
