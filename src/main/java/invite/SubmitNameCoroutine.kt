package invite

import com.quarolia.zsxc.team.invite.InviteViewModel

/** Sends the team name entered in the invite dialog. */
class SubmitNameCoroutine(private val viewModel: InviteViewModel, private val name: String) {
    suspend fun run() = viewModel.api.updateName(linkedMapOf("name" to name))
}
