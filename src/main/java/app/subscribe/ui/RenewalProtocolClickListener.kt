/*
 * On click, opens the dialog's renewalText link in WebClientActivity under the renewal protocol
 * title.
 */
package app.subscribe.ui

import com.base.subscribe.module.web.WebClientActivity
import android.view.View
import app.ui.listener.SubscribeAgreementDialog
import com.base.subscribe.R

internal class RenewalProtocolClickListener(private val renewalView: SubscribeAgreementDialog) : ClickListenerBase() {
    override fun onClick(view: View) {
        val link = renewalView.renewalText
        val finalTitle = renewalView.getContext().getString(R.string.string_protocol_renewal)
        // An empty or whitespace-only link opens nothing.
        if (!link.isBlank()) {
            WebClientActivity.start(renewalView.getContext(), link, finalTitle)
        }
    }
}
