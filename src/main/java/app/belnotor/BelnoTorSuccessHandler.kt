/*
 * On a Success result the value is cast to TeamUserInfo and passed to CoroutineTools.updateUser.
 * Every result, failures included, then goes into teamUserState.
 */
package app.belnotor

import result.RequestResult
import app.team.ui.CoroutineTools
import com.quarolia.zsxc.network.entity.TeamUserInfo
import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 团队用户信息结果处理：成功时更新本地用户信息
 */
class BelnoTorSuccessHandler(private val viewModel: BelnoTorViewModel) : (RequestResult<*>) -> Unit {
    
    override fun invoke(state: RequestResult<*>) {
        if (state is RequestResult.Success) {
            CoroutineTools.updateUser(state.value as TeamUserInfo?)
        }
        viewModel.teamUserState.value = state
    }
}
