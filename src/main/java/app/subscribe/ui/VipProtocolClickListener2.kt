/*
 * When the span is clicked, opens the protocol dialog's VIP service URL in WebClientActivity,
 * titled with the VIP service protocol string. The start value is passed to ColoredClickableSpan
 * unchanged.
 */
package app.subscribe.ui

import android.view.View
import app.dialog3.ProtocolDialog
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity

class VipProtocolClickListener2(private val dialog: ProtocolDialog, start: Int) :
    ColoredClickableSpan(start) {
    override fun onClick(widget: View) {
        val url = dialog.serviceProtocol
        val title = dialog.getStringRes(R.string.string_protocol_vip_service)
        WebClientActivity.Companion.start(
            dialog.context,
            url,
            title
        )
    }
}
