/*
 * Kept data holder of one drawable id and two string resource ids.
 */
package com.common.pay.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class UerGoodBean(
    @DrawableRes val header: Int,
    @StringRes val name: Int,
    @StringRes val msg: Int,
)
