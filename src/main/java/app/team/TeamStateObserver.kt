package app.team

import app.team.ui.CoroutineTools
import com.quarolia.zsxc.team.mine.TeamManagerViewModel
import result.AdConfigResult
import request.PayErrorInfo

internal class TeamStateObserver(private val model: TeamManagerViewModel) :
    (AdConfigResult<*>) -> Unit {
    override fun invoke(result: AdConfigResult<*>) {
        // A successful logout drops the login token with the cached team user info.
        if (result is AdConfigResult.Success<*>) {
            CoroutineTools.clearUser()
        }
        model.teamInfoState.value = AdConfigResult.Error(PayErrorInfo(0))
    }
}
