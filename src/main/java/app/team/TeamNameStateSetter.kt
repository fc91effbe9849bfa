package app.team

import result.AdConfigResult
import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/**
 * Team name state setter.
 */
class TeamNameStateSetter(private val viewModel: TeamManagerViewModel, private val name: String) :
  Function1<AdConfigResult<*>, Unit> {
  /**
   * On success, publishes the name supplied at construction and ignores the result's payload. The
   * error is forwarded as is.
   */
  override fun invoke(value: AdConfigResult<*>) {
    when (value) {
      is AdConfigResult.Success<*> -> {
        viewModel.photoListState.value = AdConfigResult.Success(name)
      }
      
      is AdConfigResult.Error<*> -> {
        viewModel.photoListState.value = AdConfigResult.Error(value.error)
      }

      else -> {}
    }
  }
}
