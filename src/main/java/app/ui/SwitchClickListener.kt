/*
 * Routes a click to one of six actions chosen by the type given at construction, casting target to
 * what that action needs. Type 0 finishes the single-product fragment's activity and 1 calls
 * NativeResponse.permissionClick. Type 2 toggles PlNoSmsFrag's privacy check with the clicked
 * view, 3 reports a typed click event and then dismisses the ConfirmDialog, and 4 invokes a
 * no-argument function. Any other value dismisses an InviteDialog.
 */
package app.ui

import android.view.View
import com.baidu.mobads.sdk.api.NativeResponse
import com.base.subscribe.module.product.SingleProductFragment
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import app.dialog.ConfirmDialog
import geo.ReportManager
import invite.InviteDialog

class SwitchClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            //SingleProductFragment
            0 -> {
                val this_ = target as SingleProductFragment
                this_.requireActivity().finish()
            }
            //NativeResponse
            1 -> {
                val this_ = target as NativeResponse;
                this_.permissionClick();
            }
            //PlNoSmsFrag
            2 -> {
                val this_ = target as PlNoSmsFrag;
                PlNoSmsFrag.togglePrivacyCheck(this_, v)
            }
            //ConfirmDialog
            3 -> {
                val this_ = target as ConfirmDialog;
                ReportManager.trackTypedEvent(2, "click", "btn", "revocation_cancel")
                this_.dismiss()
            }
            //MediaPickerActivity request callback
            4 -> {
                val this_ = target as Function0<*>;
                this_.invoke()
            }
            //InviteDialog
            else -> {
                val this_ = target as InviteDialog;
                this_.dismiss();
            }
        }
    }
}
