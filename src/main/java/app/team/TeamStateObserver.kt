package app.team

import app.team.ui.CoroutineTools
import com.quarolia.zsxc.team.mine.TeamManagerViewModel
import result.AdConfigResult
import request.PayErrorInfo

internal class TeamStateObserver(private val model: TeamManagerViewModel) :
    (AdConfigResult<*>) -> Unit {
    override fun invoke(result: AdConfigResult<*>) {
        // A successful result drops the cached team user info so it is not reused.
        if (result is AdConfigResult.Success<*>) {
            CoroutineTools.clearTeamUserInfo()
        }
        model.teamInfoState.value = AdConfigResult.Error(PayErrorInfo(0))
    }
}
