/*
 * Opens the ProtocolDialog's renewal protocol URL in WebClientActivity on click, titled with the
 * renewal protocol string; kind goes only to ClickListenerBase.
 */
package app.subscribe.ui

import android.view.View
import app.dialog3.ProtocolDialog
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity

class RenewalProtocolClick(
    val owner: ProtocolDialog,
    kind: Int,
) : ClickListenerBase(kind) {

    override fun onClick(view: View) {
        WebClientActivity.start(
            owner.context, owner.renewalProtocol
                , owner.getStringRes(R.string.string_protocol_renewal)
        )
    }
}
