/*
 * Runs one of three actions, picked by kind, on a target that must have the matching type, or the
 * cast throws. Kind 0 selects the SingleProductFragment's icon and starts payment. Kind 1 loads
 * interstitials for the activity and, when ads are allowed, loads a reward video for each banner
 * code id. Any other kind inflates the verify-login layout and binds its four text views into a
 * LoginVerifyBinding.
 */
package app.subscribe.ui

import ads.funsdk.AdManager
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.module.product.SingleProductFragment
import com.callaren.phonelogin.R
import phone.login.LoginVerifyBinding
import phonelogin.ui.LoginDialogHost

internal class ViewFactoryAction(private val target: View.OnCreateContextMenuListener, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val frag = target as SingleProductFragment
                frag.binding?.iconImage?.isSelected = true
                frag.startPay()
                Unit
            }
            1 -> {
                val activity = target as Activity
                AdManager.loadAllInterstitials(activity)
                if (AdManager.isAdAllowed()) {
                    // With no banner code ids, no reward video is loaded.
                    for (codeId in AdManager.bannerCodeIds) {
                        AdManager.loadRewardVideo(activity, codeId)
                    }
                }
                Unit
            }
            else -> {
                // The layout is inflated with no parent and is not attached here, so the returned
                // root still has to be placed by the caller.
                val rootView = (target as LoginDialogHost).getLayoutInflater()
                    .inflate(R.layout.pl_dialog_verify_login_layout, null, false)
                // id of the child view being looked up, reported if it is missing
                var missingId = R.id.agree
                // Each lookup runs only after the previous view was found, so missingId always
                // ends as the id of the first missing view.
                val agree = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId)
                if (agree != null) {
                    missingId = R.id.cancel
                    val cancel = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId)
                    if (cancel != null) {
                        missingId = R.id.tvInfo
                        val tvInfo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId)
                        if (tvInfo != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId)
                            if (tvTitle != null) {
                                // The root view must be a FrameLayout, or this cast throws.
                                return LoginVerifyBinding(rootView as FrameLayout, agree, cancel, tvInfo, tvTitle)
                            }
                        }
                    }
                }
                // The error message names the first missing view; for example, if tvInfo is
                // absent, the tvInfo resource name is reported and tvTitle is never looked up.
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
