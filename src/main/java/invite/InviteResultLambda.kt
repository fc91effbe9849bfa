package invite

import com.quarolia.zsxc.team.invite.InviteViewModel
import result.RequestResult

/** Publishes the submitted team name once the server took it, or the failure. */
class InviteResultLambda(private val viewModel: InviteViewModel, private val name: String) : (RequestResult<*>) -> Unit {
    override fun invoke(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success -> viewModel.statusFlow.value = RequestResult.Success(name)
            is RequestResult.Error -> viewModel.statusFlow.value = RequestResult.Error(result.error)
            else -> {}
        }
    }
}
