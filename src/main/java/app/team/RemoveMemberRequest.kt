/*
 * Suspending wrapper that sends the user id to the view model's repository to remove a member.
 */
package app.team

import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/**
 * Request to remove team member.
 */
class RemoveMemberRequest(val viewModel: TeamManagerViewModel, private val userId: Long) {
  suspend fun remove() =
    viewModel.repository.removeMember(linkedMapOf("userId" to userId))
}
