/*
 * Suspending wrapper that sends the new team name to the repository under the key name.
 */
package app.team

import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/**
 * Request to update team name.
 */
class UpdateNameRequest(val viewModel: TeamManagerViewModel, private val name: String) {
  suspend fun update() = viewModel.repository.updateName(linkedMapOf("name" to name))
}
