/*
 * Clickable span that opens the user agreement URL from PhoneLoginHelper in the login web page,
 * titled by textRef's element, which is read at click time. That element must then hold a non-null
 * String, or the cast throws.
 */
package phonelogin.ui

import android.os.Bundle
import android.view.View
import app.subscribe.ui.ColoredClickableSpan
import app.util.AppHelpers
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref

class ProtocolClickListener(
    i: Int,
    private val dialog: LoginDialogHost,
    private val textRef: Ref.ObjectRef<*>
) : ColoredClickableSpan(i) {
    override fun onClick(view: View) {
        val title = textRef.element as String
        val bundle = Bundle().apply {
            putString("url", PhoneLoginHelper.mProtocolParams.userAgreementUrl)
            putString("title", title)
        }

        AppHelpers.openLoginWebPage(dialog.context, bundle)
    }
}
