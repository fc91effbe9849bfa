/*
 * Maps a request result onto memberListState, publishing the stored nickname on success and the
 * result's error on failure.
 */
package app.team

import result.RequestResult
import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/**
 * Team nickname state setter.
 */
class TeamNicknameStateSetter(private val viewModel: TeamManagerViewModel, private val nickname: String) :
  Function1<RequestResult<*>, Unit> {
  override fun invoke(value: RequestResult<*>) {
    // Other result kinds change nothing, and the original success payload is discarded.
    when (value) {
      is RequestResult.Success<*> -> {
        viewModel.memberListState.value = RequestResult.Success(nickname)
      }
      
      is RequestResult.Error<*> -> {
        viewModel.memberListState.value = RequestResult.Error(value.error)
      }

      else -> {}
    }
  }
}
