package app.team

import app.team.ui.CoroutineTools
import com.quarolia.zsxc.team.mine.TeamManagerViewModel
import result.RequestResult
import request.PayErrorInfo

internal class TeamStateObserver(private val model: TeamManagerViewModel) :
    (RequestResult<*>) -> Unit {
    override fun invoke(result: RequestResult<*>) {
        // A successful logout drops the login token with the cached team user info.
        if (result is RequestResult.Success<*>) {
            CoroutineTools.clearUser()
        }
        model.teamInfoState.value = RequestResult.Error(PayErrorInfo(0))
    }
}
