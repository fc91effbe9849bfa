/*
 * Click listener that opens a protocol page in WebClientActivity, with the page chosen by the
 * constructor used. The SubscribeAgreementDialog form opens the dialog's service text under the
 * VIP-service title. The VipExitDetainmentDialog form opens the renewal protocol URL. Each
 * constructor records a kind and keeps the dialog as an untyped target, which onClick casts back.
 */
package app.subscribe.ui

import com.base.subscribe.module.web.WebClientActivity
import android.view.View
import app.ui.listener.SubscribeAgreementDialog
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class ProtocolClickListener : ClickListenerBase {

    private val kind: Int
    private val target: Any

    /**
     * Kind 0, using ClickListenerBase's no-argument constructor.
     */
    constructor(holder: SubscribeAgreementDialog) : super() {
        this.kind = 0
        this.target = holder
    }

    /**
     * Kind 1. The index goes to ClickListenerBase.
     */
    constructor(holder: VipExitDetainmentDialog, index: Int) : super(index) {
        this.kind = 1
        this.target = holder
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = target as SubscribeAgreementDialog
                val service = dialog.serviceText
                val serviceTitle = dialog.context.getString(R.string.string_protocol_vip_service)
                // A blank service text opens nothing.
                if (service.isNotBlank()) {
                    WebClientActivity.start(dialog.context, service, serviceTitle)
                }
                return
            }
            else -> {
                val holder = target as VipExitDetainmentDialog
                // Unlike kind 0, the renewal URL is opened without a blank check; only a missing
                // context stops it.
                holder.let { dialog ->
                    dialog.context?.let { context ->
                        val renewUrl = dialog.renewalProtocolUrl
                        val title = context.getString(R.string.string_protocol_renewal)
                        WebClientActivity.start(context, renewUrl, title)
                    }
                }
            }
        }
    }
}
