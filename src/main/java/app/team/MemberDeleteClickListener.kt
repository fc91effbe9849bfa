package app.team

import android.view.View
import app.dialog.ConfirmDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.mine.TeamMemberHolder

/**
 * Delete click listener for member items.
 */
class MemberDeleteClickListener(
  private val data: TeamItemData,
  private val holder: TeamMemberHolder
) : View.OnClickListener {
  /**
   * The click only opens a confirmation dialog and changes nothing by itself.
   */
  override fun onClick(v: View) {
    val context = v.context
    val dialog = ConfirmDialog(context)
    dialog.setMessageText(R.string.text_delete_teammate_title)
    dialog.setCancelText(R.string.text_cancel)
    dialog.setOkText(R.string.text_ok)
    // The member is removed when the user confirms (OK).
    dialog.onConfirmListener = DeleteConfirmListener(data, holder)
    dialog.show()
  }
}
