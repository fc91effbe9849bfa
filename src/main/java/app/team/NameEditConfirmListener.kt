/*
 * Checks the text typed into the edit dialog's input and, when it is non-empty, reports it as the
 * new nickname and closes the dialog.
 */
package app.team

import android.content.Context
import android.view.View
import android.widget.Toast
import app.team.ui.TeamCommonDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutTeamEditContentBinding
import com.quarolia.zsxc.team.mine.TeamNameHolder

/**
 * Confirmation listener for name editing dialog.
 */
class NameEditConfirmListener(
  private val editViewBinding: LayoutTeamEditContentBinding,
  private val context: Context,
  private val holder: TeamNameHolder,
  private val dialog: TeamCommonDialog
) : View.OnClickListener {
  override fun onClick(v: View) {
    val value = editViewBinding.contentInput.text.toString()
    // Only an empty string is rejected; whitespace-only input passes, while empty input shows a
    // toast and leaves the dialog open.
    if (value.isEmpty()) {
      Toast.makeText(context, R.string.text_invalid_input, Toast.LENGTH_SHORT).show()
    } else {
      holder.optionListener.onNicknameChanged(value)
      dialog.dismiss()
    }
  }
}
