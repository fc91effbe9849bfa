/*
 * Clickable span that opens the privacy URL in the login web page on tap, titled from a shared
 * reference.
 */
package phonelogin.ui

import android.os.Bundle
import android.view.View
import app.subscribe.ui.ColoredClickableSpan
import app.util.AppHelpers
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref

internal class ProtocolLinkClickListener2(
    color: Int,
    private val dialog: LoginDialogHost,
    private val titleRef: Ref.ObjectRef<*>,
) : ColoredClickableSpan(color)  {

    override fun onClick(view: View) {
        // titleRef is read at click time, so its latest value is used; a non-String value or any
        // exception while opening is silently ignored.
        try {
            val title = titleRef.element as String
            val bundle = Bundle()
            bundle.putString("url", PhoneLoginHelper.mProtocolParams.privacyUrl)
            bundle.putString("title", title)
            AppHelpers.openLoginWebPage(dialog.context, bundle)
        } catch (e: Exception) {
        }
    }
}
