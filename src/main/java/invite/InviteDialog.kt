package invite

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.DialogInviteBinding

/**
 * Shown to the owner of a newly paid team: the invite text (code, creator and link) to share, and
 * the team name to confirm or change. Confirming hands the entered name to onSubmit.
 */
class InviteDialog(
    activity: Activity,
    teamName: String,
    code: String,
    creatorName: String,
    link: String,
    onSubmit: (String) -> Unit
) : Dialog(activity) {

    val binding: DialogInviteBinding = DialogInviteBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        binding.titleText.text = teamName
        binding.inputEdit.setText(teamName)
        binding.hintText.text = activity.getString(
            R.string.invite_title, code, activity.getString(R.string.app_name), creatorName, teamName, link
        )
        binding.tvTeamCode.text = code
        binding.tvTeamCode.setOnClickListener(privacy.ActionClickListener(this, 3))
        binding.closeImage.setOnClickListener { dismiss() }
        binding.cancelText.setOnClickListener { dismiss() }
        binding.confirmText.setOnClickListener {
            onSubmit(binding.inputEdit.text.toString())
            dismiss()
        }
        binding.shareImage.setOnClickListener {
            activity.startActivity(Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, binding.hintText.text)
                type = "text/plain"
            })
        }
    }
}
