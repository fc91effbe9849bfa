/*
 * Runs two repository requests in order, caches the result of the second, and returns the first
 * response; if either one fails, a BusinessException is thrown.
 */
package app.team

import app.team.ui.CoroutineTools
import com.product.base.network.BaseResponse
import com.quarolia.zsxc.team.mine.TeamManagerViewModel
import request.BusinessException

// The error codes tell which of the two requests failed.
internal suspend fun teamRefreshCoroutine(vm: TeamManagerViewModel): BaseResponse<*> {
    val joinResp = vm.repository.submitTeamRequest()
    if (joinResp.isSuccess()) {
        val teamResp = vm.repository.fetchTeamUserInfo()
        if (teamResp.isSuccess()) {
            // The team user info is cached before returning, and the caller receives joinResp, not
            // teamResp.
            CoroutineTools.saveTeamUserInfo(teamResp.result)
            return joinResp
        }
        throw BusinessException("81")
    }
    throw BusinessException("88")
}
