/*
 * Listener built on ClickListenerBase that opens the dialog's vipServiceUrl in WebClientActivity,
 * titled with the VIP service protocol string.
 */
package app.subscribe.ui

import com.base.subscribe.module.web.WebClientActivity
import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipProtocolClickListener3(val dialog: VipExitDetainmentDialog, color: Int) : ClickListenerBase(color) {
    override fun onClick(view: View) {
        dialog.apply {
                // If the dialog has no context, the click does nothing.
                val context = context ?: return
                WebClientActivity.start(
                    context,
                    vipServiceUrl,
                    context.getString(R.string.string_protocol_vip_service)
                )
            }
    }

}
