/*
 * Click listener, built with a BindAccountDialog, that opens MemberNoticeActivity using the
 * clicked view's context.
 */
package app.subscribe.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.module.notice.MemberNoticeActivity
import app.subscribe.dialog.BindAccountDialog

/**
 * Uses ClickListenerBase's no-argument constructor.
 */
class MemberNoticeClickListener(
    private val holder: BindAccountDialog
) : ClickListenerBase() {

    override fun onClick(view: View) {
        // Starts MemberNoticeActivity from the dialog's context with no options bundle.
        val intent = Intent(view.context, MemberNoticeActivity::class.java)
        ContextCompat.startActivity(view.context, intent, null)
    }
}
