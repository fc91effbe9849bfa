/*
 * Runs a click action chosen by the integer code in the same way, casting target to that branch's
 * type. The branches dismiss dialogs, pass the click to static handlers that need the clicked
 * view, open a search view, start the phone dialer, or tell a shot-options listener the shot is
 * complete.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.google.android.material.search.SearchView
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.quarolia.zsxc.home.ui.ShotOptionView
import app.pay.renewal.AutoRenewalNoticeDialog2
import dialogs.FeedbackDialog

class DialogClickListener(action: Int, target: Any) : View.OnClickListener {
    val action: Int
    val target: Any

    init {
        this.action = action
        this.target = target
    }

    override fun onClick(view: View?) {
        when (this.action) {
            0 -> {
                val dialog = this.target as SubscribeAgreementDialog
                dialog.dismiss()
            }
            1 -> ForeverVipBuySuccessDialog.handleClick(
                this.target as ForeverVipBuySuccessDialog,
                view!!
            )
            2 -> {
                val dialog = this.target as AutoRenewalNoticeDialog2
                dialog.dismiss()
            }
            // The search bar's click opens the search view.
            3 -> (this.target as SearchView).show()
            4 ->  {
                val dialog = this.target as PlPhoneInputFrag
                // As with code 1, the view must not be null here; a null view throws before the
                // handler runs.
                PlPhoneInputFrag.toOtherLoginPage(dialog, view!!)
            }
            5 -> {
                val dialog = this.target as FeedbackDialog
                val context = dialog.context
                val phoneNumber = dialog.phoneNumber
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; if no activity handles it, startActivity throws and the click does
                // nothing.
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phoneNumber")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Failure to open the dialer is ignored
                }
            }
            else -> {
                val onClick = this.target as ShotOptionView
                onClick.onShotOptionsListener?.onComplete()
            }
        }
    }
}
