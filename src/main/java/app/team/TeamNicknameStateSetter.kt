package app.team

import result.AdConfigResult
import com.quarolia.zsxc.team.mine.TeamManagerViewModel

/**
 * Team nickname state setter.
 */
class TeamNicknameStateSetter(private val viewModel: TeamManagerViewModel, private val nickname: String) :
  Function1<AdConfigResult<*>, Unit> {
  /**
   * On success, the state carries the nickname given at construction, not the result's payload.
   * Errors are forwarded unchanged.
   */
  override fun invoke(value: AdConfigResult<*>) {
    when (value) {
      is AdConfigResult.Success<*> -> {
        viewModel.memberListState.value = AdConfigResult.Success(nickname)
      }
      
      is AdConfigResult.Error<*> -> {
        viewModel.memberListState.value = AdConfigResult.Error(value.error)
      }

      else -> {}
    }
  }
}
