/*
 * Callback for phone login. It reports login events through AccountManager's reporter, shows
 * result toasts and calls onResult(false) on success. When a login dialog is requested, it shows a
 * PrivacyDialog over the top activity. The dialog's action, HuaweiLoginLauncher, closes the phone
 * login page and starts Huawei login, which later calls onResult(true). sourceTag keeps the last
 * login type, so SMS successes can be reported with it as a prefix.
 */
package app.belnotor

import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.tools.pay.PaySdk
import com.tools.pay.platform.loginHuawei
import login.PhoneLoginListener as PhoneLoginCallback
import account.AccountManager
import privacy.PrivacyDialog

class PhoneLoginListener(
    val activity: BelnoTorActivity,
    val onResult: (Boolean) -> Unit
) : PhoneLoginCallback() {

    /** 最近一次打开登录页时传入的类型，短信登录成功时作为来源前缀 */
    var sourceTag: String = ""

    override fun onLoginDialogRequested(type: String) {
        val currentActivity = PhoneLoginHelper.topActivity
        // If there is no top activity, no dialog is shown.
        currentActivity ?: return
        PrivacyDialog(currentActivity, HuaweiLoginLauncher(activity, onResult)).show()
    }

    override fun onOneClickLogin() {
        AccountManager.eventReporter?.invoke("one_click_login", "one_ck", "one_ck", 0)
    }

    override fun onLoginTypeChanged(type: String) {
        sourceTag = type
        // 点击验证码登录
        if (type == "dire_open") {
            AccountManager.eventReporter?.invoke("code_login", "code", "code", 0)
        }
    }

    override fun onLoginSuccess(type: String) {
        PaySdk.onLoginSuccess()
        // Example: after a type change to "dire_open", an "sms_login" success reports
        // "dire_open_sms_login"; any other type is reported alone.
        val source = if (type == "sms_login") "${sourceTag}_$type" else type
        AccountManager.eventReporter?.invoke("login_ss", "source", source, 0)
        Toast.makeText(activity, R.string.login_successful, Toast.LENGTH_SHORT).show()
        // false marks a phone login, while the Huawei path passes true.
        onResult.invoke(false)
    }

    override fun onPageClosed(type: String) {
    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        val reasonTag = "${code}_$reason"
        AccountManager.eventReporter?.invoke("fail", "reason", reasonTag, 0)
        // 一键登录失败只提示，不关闭页面
        if (type == "one_key_login") {
            Toast.makeText(activity, R.string.login_dialog_close_tip, Toast.LENGTH_SHORT).show()
        } else {
            // 其它类型失败：按错误码映射提示文案
            val tag = "${code}_$reason"
            // Any code and reason pair not listed falls back to the generic login failure text.
            val messageRes = when (tag) {
                "300_H3017" -> R.string.module_alert_not_install_hms_tips
                "-1_net_err" -> R.string.network_not_con
                "401_H4002" -> R.string.phone_cancel
                else -> R.string.login_fail
            }
            Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
        }
    }

    class HuaweiLoginLauncher(
        val activity: BelnoTorActivity,
        val onResult: (Boolean) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            PhoneLoginHelper.closeLoginPage()
            PaySdk.loginHuawei(activity, HuaweiLoginListener(activity, onResult))
        }
    }
}
