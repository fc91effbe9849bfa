/*
 * Payment-success dialog for a lifetime membership; it inflates the same pay-success layout as the
 * auto-renewal variant and inherits the rest.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.R
import com.base.subscribe.base.SubBasePaySuccessDialog

// 买断（永久）会员购买成功弹窗
class ForeverVipBuySuccessDialog : SubBasePaySuccessDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pay_success, container, false)

    companion object {
        @JvmStatic
        fun newInstance() = ForeverVipBuySuccessDialog()

        /** The close button: closing runs the callback given to showDialog. */
        @JvmStatic
        fun handleClick(dialog: ForeverVipBuySuccessDialog, v: View) {
            // Allowing state loss avoids the exception a plain dismiss throws once the host has
            // saved its state.
            dialog.dismissAllowingStateLoss()
        }
    }
}
