/*
 * Suspending wrapper that sends the team nickname to the repository under the key teamNickname.
 */
package app.team

import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/**
 * Request to update team nickname.
 */
class UpdateNicknameRequest(val viewModel: TeamManagerViewModel, private val teamNickname: String) {
  suspend fun update() =
    viewModel.repository.updateTeamNickname(linkedMapOf("teamNickname" to teamNickname))
}
