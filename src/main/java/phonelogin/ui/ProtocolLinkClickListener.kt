/*
 * Clickable span that, when tapped, opens the user agreement page through
 * AppHelpers.openLoginWebPage, passing the URL from PhoneLoginHelper.mProtocolParams and a title
 * under the keys "url" and "title".
 */
package phonelogin.ui

import android.os.Bundle
import android.view.View
import app.subscribe.ui.ColoredClickableSpan
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref

class ProtocolLinkClickListener constructor(i: Int, dialog: LoginDialogHost, titleRef: Ref.ObjectRef<String>) : ColoredClickableSpan(i) {
    val dialog: LoginDialogHost = dialog
    val titleRef: Ref.ObjectRef<String> = titleRef

    override fun onClick(view: View) {
        try {
            val hostDialog = this.dialog

            // The title is read from the shared reference at click time, so a value set after the
            // span was built is the one shown.
            val title = this.titleRef.element
            val intentExtras = Bundle()
            if (intentExtras != null) {
                intentExtras.putString("url", PhoneLoginHelper.mProtocolParams.userAgreementUrl)
            }
            if (intentExtras != null) {
                intentExtras.putString("title", title)
            }
            app.util.AppHelpers.openLoginWebPage(hostDialog.getContext(), intentExtras)
        } catch (e: Exception) {
            // Failures to open the protocol page are ignored
        }
    }
}
