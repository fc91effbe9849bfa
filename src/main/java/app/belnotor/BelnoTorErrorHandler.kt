/*
 * On a Success result it calls CoroutineTools.clearUser before the view model's user state is
 * updated.
 */
package app.belnotor

import result.RequestResult
import request.PayErrorInfo
import app.team.ui.CoroutineTools
import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 退出登录结果处理：成功时清除用户，随后将用户状态置为错误
 */
class BelnoTorErrorHandler(
    private val viewModel: BelnoTorViewModel
) : (RequestResult<*>) -> Unit {
    
    override fun invoke(state: RequestResult<*>) {
        if (state is RequestResult.Success) {
            CoroutineTools.clearUser()
        }
        // This is set for every result, so teamUserState always ends as an error.
        viewModel.teamUserState.value = RequestResult.Error(PayErrorInfo(0))
    }
}
