/*
 * Dialog callback that passes the item's member to the holder's option listener when the user
 * confirms.
 */
package app.team

import android.app.Dialog
import com.quarolia.zsxc.team.mine.TeamMemberHolder

/**
 * Delete confirmation listener.
 */
class DeleteConfirmListener(private val data: TeamItemData, private val holder: TeamMemberHolder) :
  Function1<Dialog, Boolean> {
  override fun invoke(it: Dialog): Boolean {
    // With a null member nothing is passed, but false is still returned.
    data.member?.let { member ->
      holder.optionListener.onMemberSelected(member)
    }
    return false
  }
}
