package teammanage

import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/** Leaves the current team. */
class QuitTeamRequest(private val viewModel: TeamManagerViewModel) {
    suspend fun run() = viewModel.repository.quitTeam()
}

/** Signs out of the team server. */
class LogoutRequest(private val viewModel: TeamManagerViewModel) {
    suspend fun run() = viewModel.repository.logout()
}
