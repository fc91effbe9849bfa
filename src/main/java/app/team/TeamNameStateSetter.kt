/*
 * Maps a request result onto the view model's photoListState: success publishes the stored name,
 * and error forwards its error.
 */
package app.team

import result.RequestResult
import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/**
 * Team name state setter.
 */
class TeamNameStateSetter(private val viewModel: TeamManagerViewModel, private val name: String) :
  Function1<RequestResult<*>, Unit> {
  override fun invoke(value: RequestResult<*>) {
    // Any other result kind leaves photoListState untouched, and the success payload itself is
    // ignored.
    when (value) {
      is RequestResult.Success<*> -> {
        viewModel.photoListState.value = RequestResult.Success(name)
      }
      
      is RequestResult.Error<*> -> {
        viewModel.photoListState.value = RequestResult.Error(value.error)
      }

      else -> {}
    }
  }
}
