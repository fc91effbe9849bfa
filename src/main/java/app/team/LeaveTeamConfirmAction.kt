/*
 * Confirm action that calls logout on the header holder's option listener and returns false in
 * every case.
 */
package app.team

import android.app.Dialog
import com.quarolia.zsxc.team.mine.TeamHeaderHolder

internal class LeaveTeamConfirmAction(private val holder: TeamHeaderHolder) :
    (Dialog) -> Boolean {
    override fun invoke(dialog: Dialog): Boolean {
        holder.optionListener.logout()
        return false
    }
}
