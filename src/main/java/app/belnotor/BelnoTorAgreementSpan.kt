/*
 * Clickable text span that forwards taps to AccountManager's agreement callback, if one is set,
 * and draws its text in a resource colour with no shadow.
 */
package app.belnotor

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import account.AccountManager

class BelnoTorAgreementSpan(val activity: BelnoTorActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        AccountManager.onAgreementClick?.invoke()
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.color = activity.resources.getColor(2131099882)
        paint.clearShadowLayer()
    }
}
