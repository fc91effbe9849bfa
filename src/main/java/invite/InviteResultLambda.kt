package invite

import com.quarolia.zsxc.team.invite.InviteViewModel
import result.AdConfigResult

/** Publishes the submitted team name once the server took it, or the failure. */
class InviteResultLambda(private val viewModel: InviteViewModel, private val name: String) : (AdConfigResult<*>) -> Unit {
    override fun invoke(result: AdConfigResult<*>) {
        when (result) {
            is AdConfigResult.Success -> viewModel.statusFlow.value = AdConfigResult.Success(name)
            is AdConfigResult.Error -> viewModel.statusFlow.value = AdConfigResult.Error(result.error)
            else -> {}
        }
    }
}
