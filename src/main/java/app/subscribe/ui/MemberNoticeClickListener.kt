package app.subscribe.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.module.notice.MemberNoticeActivity
import app.subscribe.dialog.BindAccountDialog

class MemberNoticeClickListener(
    private val holder: BindAccountDialog
) : ClickListenerBase() {

    override fun onClick(view: View) {
        // Starts MemberNoticeActivity from context2 with no options bundle.
        val intent = Intent(holder.context2, MemberNoticeActivity::class.java)
        ContextCompat.startActivity(holder.context2, intent, null)
    }
}
