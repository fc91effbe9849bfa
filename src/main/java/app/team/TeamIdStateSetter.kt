package app.team

import result.AdConfigResult
import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/**
 * Team ID state setter.
 */
class TeamIdStateSetter(private val viewModel: TeamManagerViewModel, private val teamId: Long) :
  Function1<AdConfigResult<*>, Unit> {
  /**
   * On success, publishes the teamId given at construction and ignores the result's payload.
   * Errors pass through unchanged.
   */
  override fun invoke(value: AdConfigResult<*>) {
    when (value) {
      is AdConfigResult.Success<*> -> {
        viewModel.nameState.value = AdConfigResult.Success(teamId)
      }
      
      is AdConfigResult.Error<*> -> {
        viewModel.nameState.value = AdConfigResult.Error(value.error)
      }

      else -> {}
    }
  }
}
