/*
 * Joins a team by invite code, then fetches and stores the team user info, and returns the join
 * response. A failed join throws a BusinessException carrying the response code. A failed fetch
 * throws one with a fixed code.
 */
package app.belnotor

import api.PayApi
import com.product.base.network.BaseResponse
import com.quarolia.zsxc.network.entity.TeamUserInfo
import com.quarolia.zsxc.network.request.JoinTeamRequest
import com.quarolia.zsxc.team.pay.BelnoTorViewModel
import request.BusinessException
import app.team.ui.CoroutineTools

class JoinTeamSuspend(
    val viewModel: BelnoTorViewModel,
    val inviteCode: String
) {

    suspend operator fun invoke(): BaseResponse<*> {
        val joinTeamResponse = viewModel.payApi.joinTeam(JoinTeamRequest(inviteCode))
        if (!joinTeamResponse.isSuccess()) {
            throw BusinessException(joinTeamResponse.code.toString())
        }
        val userInfoResponse = viewModel.payApi.getTeamUserInfo()
        if (!userInfoResponse.isSuccess()) {
            throw BusinessException("81")
        }
        // The cast assumes a successful response holds a TeamUserInfo.
        CoroutineTools.saveTeamUserInfo(userInfoResponse.result as TeamUserInfo)
        return joinTeamResponse
    }
}
