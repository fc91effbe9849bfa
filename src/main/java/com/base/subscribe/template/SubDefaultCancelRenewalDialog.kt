/*
 * Confirmation dialog for cancelling auto-renewal, using the theme held by RenewalManagerActivity
 * unless another one is passed. It shows the cancel description; the confirm button goes to
 * ActionClickListener with action 1, and the cancel button only dismisses.
 */
package com.base.subscribe.template

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.ActionClickListener
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog
import com.base.subscribe.module.renewal.RenewalManagerActivity

// 默认的取消自动续费确认弹窗
class SubDefaultCancelRenewalDialog(
    context: Context,
    themeResId: Int = RenewalManagerActivity.cancelRenewalDialogTheme
) : SubBaseCancelRenewalDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_layout_confirm_dialog)
        findViewById<TextView>(R.id.confirm_message).setText(R.string.pay_sdk_cancel_sub_desc)
        findViewById<View>(R.id.confirm_ok_btn).setOnClickListener(ActionClickListener(this, 1))
        findViewById<View>(R.id.confirm_cancel_btn).setOnClickListener { dismiss() }
    }

    companion object {
        /** The confirm button: closes the dialog and cancels the renewal. */
        @JvmStatic
        fun chooseMonthClick(dialog: SubDefaultCancelRenewalDialog, v: View) {
            // Dismisses first, then runs onCancelRenewal, which does nothing when no handler is
            // set.
            dialog.dismiss()
            dialog.onCancelRenewal?.invoke()
        }
    }
}
