/*
 * Clickable text span that shows a MultProductFragment's auto-renewal notice dialog, creating it
 * on first click and storing it back on the fragment.
 */
package app.subscribe.ui

import android.view.View
import android.text.style.ClickableSpan
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

class AutoRenewalSpan(
    private val fragment: MultProductFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // A detached fragment has no context, so the click then does nothing.
        fragment.context?.let { context ->
            if (fragment.renewalNoticeDialog == null) {
                // The new dialog gets the fragment's style once; later clicks reuse it without
                // restyling.
                fragment.renewalNoticeDialog = AutoRenewalNoticeDialog(context).apply {
                    setThemeStyle(fragment.renewalDialogStyle)
                }
            }
            fragment.renewalNoticeDialog?.show()
        }
    }
}
