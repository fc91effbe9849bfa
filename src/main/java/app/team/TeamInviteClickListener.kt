/*
 * Starts InviteActivity from MyTeamActivity with an explicit intent whenever the attached view is
 * clicked.
 */
package app.team

import android.content.Intent
import android.view.View
import com.quarolia.zsxc.team.invite.InviteActivity
import com.quarolia.zsxc.team.mine.MyTeamActivity

internal class TeamInviteClickListener(private val activity: MyTeamActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, InviteActivity::class.java))
    }
}
