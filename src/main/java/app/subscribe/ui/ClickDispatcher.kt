/*
 * Routes a view click to one of seven behaviours chosen by the integer type. Each branch casts the
 * stored target to the class it expects. Types 0 to 5 are explicit, and any other value treats the
 * target as a SubInfoActivity. A target of the wrong class for its type makes onClick throw
 * ClassCastException.
 */
package app.subscribe.ui

import android.view.View
import app.team.ui.TeamCommonDialog
import app.ui.listeners.LoginAlertDialog
import app.ui.listeners.LoginResultListener
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.common.pay.push.MessageDetailActivity
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.quarolia.zsxc.home.ui.TakePhotoOptionView
import com.tools.pay.PaySdk
import com.tools.pay.SubInfoClickHandler
import com.tools.pay.ui.SubInfoActivity

/**
 * Shared click listener; [type] selects which target's click handling runs.
 */
class ClickDispatcher(private val type: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as SubFeatureFragment
                val context = fragment.context
                // Does nothing once the fragment is detached and has no context.
                if (context != null) {
                    RenewalManagerActivity.launch(context)
                }
            }
            1 -> {
                val activity = target as ALiLoginActivity
                // viewBinding must be set before clicks arrive. With the agreement box unchecked,
                // a warning dialog with AliLoginAction as its confirm callback is shown instead of
                // logging in.
                if (activity.viewBinding!!.cbAgreement.isChecked.not()) {
                    val dialog = LoginAlertDialog(activity)
                    dialog.confirmCallback = AliLoginAction(activity)
                    dialog.show()
                } else {
                    Logger2.info("ALiLoginActivity", "call login method")
                    PaySdk.loginAlipay(activity, LoginResultListener(activity))
                }
            }
            // Types 2 and 5 close their target. Type 4 calls onWatermarkSelect only when an option
            // listener is set.
            2 -> (target as MessageDetailActivity).finish()
            // Type 3 and the fallback pass the clicked view on to a static handler along with
            // their target.
            3 -> PlVerifyInputFrag.handleClick(target as PlVerifyInputFrag, view)
            4 -> (target as TakePhotoOptionView).optionListener?.onWatermarkSelect()
            5 -> (target as TeamCommonDialog).dismiss()
            else -> SubInfoClickHandler.handleClick(target as SubInfoActivity, view)
        }
    }
}
