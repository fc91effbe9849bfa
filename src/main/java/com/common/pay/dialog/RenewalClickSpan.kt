/*
 * Clickable span in the given colour that runs AccountManager's renewal protocol action, if set.
 */
package com.common.pay.dialog

import android.view.View
import account.AccountManager
import app.util2.ClickableSpanBase

class RenewalClickSpan(color: Int) : ClickableSpanBase(color) {
    override fun onClick(widget: View) {
        AccountManager.renewalProtocolAction?.invoke()
    }
}
