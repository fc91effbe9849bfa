/*
 * Sends a one-key login request through OneKeyLoginService, adding the app id and secret read from
 * PhoneLoginHelper.params at call time, the fixed string "android" and the fixed number 7.
 */
package phonelogin.ui

import api.OneKeyLoginService
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean

class OneKeyLoginCall(val service: OneKeyLoginService, val request: OneKeyLoginRequestBean) {
    suspend fun call(): OneKeyLoginResultBean {
        val service = service
        val requestBean = request
        val appId = PhoneLoginHelper.params.appId
        val secret = PhoneLoginHelper.params.appSecret
        return service.login(appId, secret, "android", 7, requestBean)
    }
}
