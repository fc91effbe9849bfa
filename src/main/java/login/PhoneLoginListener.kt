package login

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
    open fun onHonorLogin(type: String) {}
    open fun onAliLogin(type: String) {}
    open fun onWeChatLogin(type: String) {}
}
