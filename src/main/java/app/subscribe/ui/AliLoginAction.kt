/*
 * Works only through the activity it was built with: the agreement box is set checked before
 * PaySdk.loginAlipay runs, and the same activity serves as login context and listener target.
 */
package app.subscribe.ui

import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.PaySdk
import app.ui.listeners.LoginResultListener

/**
 * 自动勾选“同意协议”，并调起支付宝授权登录
 * */
class AliLoginAction(
    private val activity: ALiLoginActivity
) : () -> Unit {

    override fun invoke() {
        with(activity) {
            viewBinding.cbAgreement.setChecked(true)
            AppLog2.log("ALiLoginActivity", "call login method")
            PaySdk.loginAlipay(this, LoginResultListener(this))
        }
    }
}
