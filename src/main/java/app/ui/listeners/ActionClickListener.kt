/*
 * Routes a click to one of six actions picked by the integer kind, casting target to the type that
 * action expects: closing the login screen, dismissing one of two dialogs, running a message
 * adapter's click action, notifying the shot option listener, or opening the invite screen from
 * the team fragment. A kind paired with a target of another type throws ClassCastException on
 * click.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.common.pay.push.MessageAdapter
import com.quarolia.zsxc.home.ui.ShotOptionView
import com.quarolia.zsxc.team.invite.InviteActivity
import com.quarolia.zsxc.team.mine.TeamManagerFragment
import app.dialog3.ProtocolDialog
import dialogs.FeedbackDialog

class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as ALiLoginActivity
                activity.finish()
            }
            1 -> {
                val dialog = target as ProtocolDialog
                dialog.dismiss()
            }
            2 -> {
                val adapter = target as MessageAdapter
                adapter.clickAction.invoke()
            }
            3 -> {
                val dialog = target as FeedbackDialog
                dialog.dismiss()
            }
            4 -> {
                val view1 = target as ShotOptionView
                view1.onShotOptionsListener?.onComplete()
            }
            else -> {
                // Any kind other than 0 to 4 lands here.
                val fragment = target as TeamManagerFragment
                // A fragment that is not attached has no context, so the click is ignored instead
                // of starting the activity.
                val context = fragment.getContext() ?: return
                context.startActivity(Intent(context, InviteActivity::class.java))
            }
        }
    }
}
