package app.ui.click

import android.view.View
import app.subscribe.ui.AutoRenewalLambda
import com.base.subscribe.R
import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import com.tools.pay.AlertDialogBuilder

/** The renewal manager's "cancel auto-renewal" button: asks once more, then cancels. */
class RenewalManageClickListener(private val frag: AutoRenewalFrag, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // pendingIndex is the pay channel of the running renewal, -1 when none runs.
        if (kind != 1 || frag.pendingIndex == -1) return
        AlertDialogBuilder(v.context)
            .setMessage(v.context.getString(R.string.pay_sdk_cancel_sub_desc))
            .setPositiveButton(v.context.getString(R.string.str_cancel_auto_renewal)) { AutoRenewalLambda(frag).invoke() }
            .show()
    }
}
