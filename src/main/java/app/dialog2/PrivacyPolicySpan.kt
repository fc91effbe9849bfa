/*
 * Clickable text span that opens the privacy policy page in WebViewActivity when tapped. It draws
 * its text in baseTextThreeColor, underlined and fake bold.
 */
package app.dialog2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.product.base.ui.WebViewActivity
import com.quarolia.zsxc.LauncherActivity
import com.quarolia.zsxc.R

class PrivacyPolicySpan(private val activity: LauncherActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebViewActivity.startWithTitleRes(activity, R.string.ac_privacy_policy, "https://static.company.example/app/privacy_policy.html")
    }

    /**
     * Replaces ClickableSpan's default link styling; clearing the shadow layer drops any shadow
     * already set on the paint passed in.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.setColor(activity.getResources().getColor(R.color.baseTextThreeColor))
        ds.clearShadowLayer()
        ds.setUnderlineText(true)
        ds.setFakeBoldText(true)
    }
}
