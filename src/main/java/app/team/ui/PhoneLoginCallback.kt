/*
 * Handles phone login events for TeamIntroActivity. It sends tracking events and shows result
 * toasts. A requested login dialog becomes a privacy dialog that hands off to Huawei login. The
 * last login type seen in onLoginTypeChanged is kept so that later SMS logins can be tracked
 * together with it.
 */
package app.team.ui

import android.widget.Toast
import account.AccountManager
import login.PhoneLoginListener
import com.callaren.phonelogin.PhoneLoginHelper
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.TeamIntroActivity
import com.tools.pay.PaySdk
import com.tools.pay.platform.loginHuawei
import privacy.PrivacyDialog

class PhoneLoginCallback(
    private val activity: TeamIntroActivity,
    private val onResult: (toMain: Boolean) -> Unit
) : PhoneLoginListener() {
    /**
     * Starts empty, so an SMS login before any type change is tracked as "_sms_login".
     */
    private var lastLoginType = ""
    override fun onLoginPageShown(type: String) {
    }

    override fun onLoginSuccess(type: String) {
        PaySdk.onLoginSuccess()
        // For example, onLoginTypeChanged("dire_open") followed by onLoginSuccess("sms_login")
        // tracks "dire_open_sms_login".
        val track = if (type == "sms_login") {
            lastLoginType + "_" + type
        } else {
            type
        }
        AccountManager.eventListener?.invoke("login_ss", "source", track, 0)
        Toast.makeText(activity, R.string.account_str_login_act_tip_login_success, Toast.LENGTH_SHORT).show()
        // Phone login reports false here, while the Huawei path started from
        // onLoginDialogRequested reports true through the same onResult.
        onResult(false)
    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        (code + "_" + reason).let { failReason ->
            AccountManager.eventListener?.invoke("fail", "reason", failReason, 0)
        }
        if (type == "one_key_login") {
            Toast.makeText(activity, R.string.account_str_login_act_tip_one_click_login_failed, Toast.LENGTH_SHORT).show()
        } else {
            val codeReason = code + "_" + reason
            // Codes are matched with their reasons, so code "300" with reason "H3017" gives the
            // cancel toast, and any pair not listed gives the generic failure toast.
            when (codeReason) {
                "401_H4002" -> R.string.account_str_login_act_tip_select_privacy_policy
                "300_H3017" -> R.string.account_str_login_act_tip_login_cancel
                "-1_net_err" -> R.string.account_str_login_act_tip_net_err
                else -> R.string.account_str_login_act_tip_login_failed
            }.also {
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onOneClickLogin() {
        AccountManager.eventListener?.invoke("one_click_login", "one_ck", "one_ck", 0)
    }

    override fun onLoginDialogRequested(type: String) {
        // Nothing happens when PhoneLoginHelper has no top activity. Otherwise, accepting the
        // privacy dialog closes the phone login page first and then starts Huawei login.
        PhoneLoginHelper.topActivity?.also { destActivity ->
            PrivacyDialog(destActivity) {
                PhoneLoginHelper.closeLoginPage()
                PaySdk.loginHuawei(activity, HuaweiLoginCallback(activity, onResult))
            }.show()
        }
    }

    override fun onLoginTypeChanged(type: String) {
        lastLoginType = type
        if (type == "dire_open") {
            AccountManager.eventListener?.invoke("code_login", "code", "code", 0)
        }
    }
}
