/*
 * Opens an agreement page in WebClientActivity when clicked, for either a SingleProductFragment or
 * a LoginAlertDialog. The constructor used sets kind, and onClick casts target back to the
 * matching type to pick the page URL and its title string.
 */
package app.subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.web.WebClientActivity
import app.ui.listeners.LoginAlertDialog

class AgreementLinkListener : ClickListenerBase {

    /**
     * 0 means target is a SingleProductFragment and 1 a LoginAlertDialog; onClick treats any
     * non-zero value as the dialog case.
     */
    val kind: Int
    val target: View.OnCreateContextMenuListener

    constructor(fragment: SingleProductFragment) : super(null) {
        kind = 0
        target = fragment
    }

    constructor(dialog: LoginAlertDialog) : super() {
        kind = 1
        target = dialog
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SingleProductFragment
                // Skipped when the fragment has no context, as when it is detached, so no page
                // opens.
                fragment.context?.let {
                    WebClientActivity.start(
                        it, fragment.vipRenewalProtocol,
                        it.getString(R.string.string_protocol_renewal)
                    )
                }
            }

            else -> {
                val dialog = target as LoginAlertDialog
                WebClientActivity.start(
                    dialog.context, dialog.privacyUrl, dialog.context
                        .getString(R.string.str_privacy_policy)
                )
            }
        }
    }
}
