/*
 * Clickable text span for the auto-renewal dialog: a tap runs the account manager's agreement
 * callback only if one is set.
 */
package privacy

import account.AccountManager
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.common.pay.R
import com.common.pay.view.SubAutoRenewalDialog

class CallbackSpan(private val dialog: SubAutoRenewalDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        AccountManager.agreementClickCallback?.invoke()
    }

    /**
     * Super is not called, so only the dialog color and cleared shadow apply here.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = dialog.context.resources.getColor(R.color.color_ua)
        ds.clearShadowLayer()
    }

}
