/*
 * Header click handler that reports dissolution directly for the team owner and shows a
 * confirmation dialog with logout texts to anyone else.
 */
package app.team

import android.app.Dialog
import android.view.View
import app.dialog.ConfirmDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.mine.TeamHeaderHolder

internal class TeamHeaderClickListener(
    private val data: TeamItemData,
    private val holder: TeamHeaderHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null member counts as not the owner and takes the confirmation path.
        val isOwner = data.member != null && data.member.isOwner
        if (isOwner) {
            holder.optionListener.onTeamDissolved()
        } else {
            val dialog = ConfirmDialog(v.context)
            dialog.setMessageText(R.string.team_logout_confirm)
            dialog.setCancelText(R.string.common_text_cancel)
            dialog.setOkText(R.string.team_logout)
            // On confirm it asks the option listener to refresh and returns false.
            dialog.onConfirmListener = { _: Dialog ->
                holder.optionListener.onRefresh()
                false
            }
            dialog.show()
        }
    }
}
