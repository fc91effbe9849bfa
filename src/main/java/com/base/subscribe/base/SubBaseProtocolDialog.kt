/*
 * Base renewal-agreement dialog: confirm dismisses it and then runs onConfirm, while cancel only
 * dismisses it.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R

// 续费协议确认弹窗：确认后 onConfirm（勾选协议并继续支付）
abstract class SubBaseProtocolDialog : DialogFragment() {
    var onConfirm: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sub_confirm)?.setOnClickListener {
            dismissAllowingStateLoss()
            // Runs after the dismiss request, so the dialog is already closing when the action
            // continues the payment.
            onConfirm?.invoke()
        }
        view.findViewById<View>(R.id.sub_cancel)?.setOnClickListener { dismissAllowingStateLoss() }
    }
}
