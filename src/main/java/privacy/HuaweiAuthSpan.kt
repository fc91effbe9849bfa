/*
 * Link span in the privacy dialog's text that opens the authentication terms page in the in-app
 * web view. Its title resource is the same string the dialog searches for to place this span.
 */
package privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.common.pay.R
import com.product.base.ui.WebViewActivity

class HuaweiAuthSpan(private val dialog: PrivacyDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebViewActivity.startWithTitleRes(
            this@HuaweiAuthSpan.dialog.context,
            R.string.syxjdk_title_hw_auth_agreement,
            "https://privacy.consumer.huawei.com/legal/id/authentication-terms.htm?code=CN&language=zh-CN"
        )
    }

    /**
     * Super runs first, then the color is overridden and the underline is turned off.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = dialog.context.getColor(R.color.color_2782FF)
        ds.clearShadowLayer()
        ds.isUnderlineText = false
    }
}
