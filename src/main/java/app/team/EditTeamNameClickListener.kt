/*
 * Click handler for the team name edit dialog that reads the typed name, rejects an empty one with
 * a toast, and otherwise passes it to the header holder's option listener before closing the
 * dialog.
 */
package app.team

import android.content.Context
import android.view.View
import android.widget.Toast
import app.team.ui.TeamCommonDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutTeamEditContentBinding
import com.quarolia.zsxc.team.mine.TeamHeaderHolder

internal class EditTeamNameClickListener(
    private val editBinding: LayoutTeamEditContentBinding,
    private val context: Context,
    private val holder: TeamHeaderHolder,
    private val editDialog: TeamCommonDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val name = editBinding.contentInput.text.toString()
        // Only a zero-length name is rejected; a name made of spaces passes, and after the toast
        // the dialog stays open.
        if (name.isEmpty()) {
            Toast.makeText(context, R.string.team_name_empty, Toast.LENGTH_SHORT).show()
            return
        }
        holder.optionListener.onNameChanged(name)
        // Dismissed once the nickname change is requested, without waiting for that request to finish.
        editDialog.dismiss()
    }

}
