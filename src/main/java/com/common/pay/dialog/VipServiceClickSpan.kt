/*
 * Clickable span in the given colour that runs AccountManager's VIP service protocol action when
 * set; otherwise a tap does nothing.
 */
package com.common.pay.dialog

import android.view.View
import androidx.annotation.ColorInt
import account.AccountManager
import app.util2.ClickableSpanBase

class VipServiceClickSpan(@ColorInt color: Int) : ClickableSpanBase(color) {
    override fun onClick(widget: View) {
        AccountManager.vipServiceProtocolAction?.invoke()
    }
}
