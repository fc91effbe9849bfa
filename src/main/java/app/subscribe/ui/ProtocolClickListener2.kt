/*
 * On click, opens the dialog's protocolUrl in WebClientActivity, using the dialog's context and
 * the user protocol title.
 */
package app.subscribe.ui

import com.base.subscribe.module.web.WebClientActivity
import android.view.View
import app.ui.listeners.LoginAlertDialog
import com.base.subscribe.R

internal class ProtocolClickListener2(private val protocolView: LoginAlertDialog) : ClickListenerBase() {
    override fun onClick(view: View) {
        WebClientActivity.start(protocolView.context, protocolView.protocolUrl, protocolView.context.getString(R.string.str_user_protocol))
    }
}
