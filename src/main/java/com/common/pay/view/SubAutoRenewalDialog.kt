/*
 * Bottom-sheet dialog asking whether to continue with an auto-renewing subscription. The close
 * icon only dismisses it. The continue button dismisses it and then runs the
 * BelnoTorPaySuccessAction passed in. The layout binding is inflated as a field, so it exists
 * before init attaches it as the content view.
 */
package com.common.pay.view

import android.view.WindowManager
import com.common.pay.R
import com.common.pay.databinding.PayDialogSubRenewalBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import app.config.BuildConfigFlags
import app.belnotor.BelnoTorPaySuccessAction

class SubAutoRenewalDialog(
    context: BelnoTorActivity, private val goOnCallback: BelnoTorPaySuccessAction
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * Property initialisers run before the init block below, so binding is ready when
     * setContentView uses it.
     */
    val binding: PayDialogSubRenewalBinding =
        PayDialogSubRenewalBinding.inflate(layoutInflater)

    init {
        // Unless BuildConfigFlags.allowScreenCapture, FLAG_SECURE keeps this window out of screenshots and screen
        // recordings.
        if (!BuildConfigFlags.allowScreenCapture) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(binding.root)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnGoOn.setOnClickListener {
            // The sheet is dismissed before the callback runs, so anything the callback opens is
            // not covered by it.
            dismiss()
            goOnCallback()
        }
    }

}
