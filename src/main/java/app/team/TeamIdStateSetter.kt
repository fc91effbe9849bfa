/*
 * Maps a request result onto the view model's nameState, replacing any success payload with the
 * stored team id.
 */
package app.team

import result.RequestResult
import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/**
 * Team ID state setter.
 */
class TeamIdStateSetter(private val viewModel: TeamManagerViewModel, private val teamId: Long) :
  Function1<RequestResult<*>, Unit> {
  override fun invoke(value: RequestResult<*>) {
    // Results that are neither Success nor Error leave nameState unchanged.
    when (value) {
      is RequestResult.Success<*> -> {
        viewModel.nameState.value = RequestResult.Success(teamId)
      }
      
      is RequestResult.Error<*> -> {
        viewModel.nameState.value = RequestResult.Error(value.error)
      }

      else -> {}
    }
  }
}
