package login

import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import com.tools.pay.platform.LoginRequest

/**
 * What the phone-login pages tell the screen that started a login (PhoneLoginHelper.setLoginCallBack).
 * type names the page: "one_key_login" or "sms_login".
 */
abstract class PhoneLoginListener {
    /** The SMS page opened; type is how it was opened ("dire_open", "one_login_open"). */
    open fun onLoginTypeChanged(type: String) {}
    open fun onLoginPageShown(type: String) {}
    open fun onPageClosed(type: String) {}
    open fun onOneClickLogin() {}
    open fun onLoginSuccess(type: String) {}
    open fun onLoginFailed(type: String, code: String, reason: String, msg: String) {}
    /** Huawei login was tapped; the screen asks for the privacy consent and logs in itself. */
    open fun onLoginDialogRequested(type: String) {}
    /** Honor and Alipay log in through the pay SDK's platform; its answer is this page's login result. */
    open fun onHonorLogin(type: String) = payLogin(type, PaySdk.PAY_CHANNEL_HONOR)
    open fun onAliLogin(type: String) = payLogin(type, PaySdk.PAY_CHANNEL_ALI)
    open fun onWeChatLogin(type: String) {}

    private fun payLogin(type: String, payChannel: Int) {
        val activity = PhoneLoginHelper.topActivity ?: return
        PaySdk.login(LoginRequest(activity), payChannel, object : LoginListener {
            override fun onStart() {}
            override fun onSuccess(user: User?) {
                onLoginSuccess(type)
                PhoneLoginHelper.closeLoginPage()
            }
            override fun onError(code: Int, messageInfo: String, message: String) = onLoginFailed(type, "$code", messageInfo, message)
        })
    }
}
