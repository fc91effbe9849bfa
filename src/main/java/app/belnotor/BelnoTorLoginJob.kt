/*
 * Builds credentials from the queried user and sends them as a Huawei or mobile login request
 * through the view model's payApi. On success it saves the returned user and publishes it to
 * teamUserState.
 */
package app.belnotor

import account.AccountManager
import result.RequestResult
import app.team.ui.CoroutineTools
import com.quarolia.zsxc.network.entity.TeamUserInfo
import com.quarolia.zsxc.network.request.LoginRequest
import com.quarolia.zsxc.network.request.ReleaseCredentials
import com.quarolia.zsxc.network.request.ReleaseHuaweiLoginRequest
import com.quarolia.zsxc.network.request.ReleaseMobileLoginRequest
import com.quarolia.zsxc.team.pay.BelnoTorViewModel

/**
 * 支付登录任务
 */
class BelnoTorLoginJob(
    private val huawei: Boolean,
    private val model: BelnoTorViewModel
) {
    
    suspend fun run() {
        // Without a queried user the job ends quietly: no request is sent and no state changes.
        val accountInfo = AccountManager.queryUser() ?: return
        
        // Null user fields become empty strings here.
        val credentials = ReleaseCredentials(
            accountInfo.paymentThirdPlatformUserId ?: "",
            accountInfo.nickName ?: "",
            accountInfo.avatar ?: ""
        )
        
        // The huawei flag picks the request type and is also passed on to saveUser.
        val loginRequest: LoginRequest = if (huawei) {
            ReleaseHuaweiLoginRequest(credentials)
        } else {
            ReleaseMobileLoginRequest(credentials)
        }
        
        val paymentApi = model.payApi
        val response = paymentApi.login(loginRequest)
        
        // A failed response leaves teamUserState as it was.
        if (response.isSuccess()) {
            CoroutineTools.saveUser(response.result as TeamUserInfo?, huawei)
            model.teamUserState.value = RequestResult.Success(response.result)
        }
    }
}
