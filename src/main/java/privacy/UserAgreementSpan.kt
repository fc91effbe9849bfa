/*
 * Link span in the privacy dialog that opens the user agreement page in the in-app web view. Its
 * title comes from the same label resource the dialog searches for.
 */
package privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.common.pay.R
import com.product.base.ui.WebViewActivity

class UserAgreementSpan(private val dialog: PrivacyDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebViewActivity.startWithTitleRes(
            this@UserAgreementSpan.dialog.context,
            R.string.syxjdk_app_w_u_a_u,
            "https://static.vendor.example/legal/user_agreement.html"
        )
    }

    /**
     * Uses the same styling as the other dialog links: super defaults first, then the shared
     * color, no shadow and no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = dialog.context.getColor(R.color.color_2782FF)
        ds.clearShadowLayer()
        ds.isUnderlineText = false
    }
}
