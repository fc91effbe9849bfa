/*
 * Handles phone-login events. It remembers the last login type so SMS successes can be labelled,
 * tracks each outcome and shows a failure toast chosen from the code and reason. A login-dialog
 * request shows a PrivacyDialog whose action closes the phone login page and starts a Huawei login
 * handled by HuaweiLoginListener.
 */
package settings.actions

import account.AccountManager
import android.content.Context
import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.quarolia.zsxc.R
import com.quarolia.zsxc.settings.SettingFragment
import com.tools.pay.PaySdk
import com.tools.pay.platform.loginHuawei
import login.PhoneLoginListener
import privacy.PrivacyDialog

class PhoneLoginHandler(
    private val context: Context,
    private val fragment: SettingFragment
) : PhoneLoginListener() {

    /**
     * Set by onLoginTypeChanged and stays empty until the first change.
     */
    private var loginType = ""

    override fun onLoginPageShown(type: String) {}

    override fun onLoginSuccess(type: String) {
        PaySdk.onLoginSuccess()

        var name = type
        // Only SMS logins get the prefix: loginType "dire_open" gives "dire_open_sms_login", and
        // other types are tracked unchanged.
        if (type == "sms_login") {
            name = "${loginType}_$type"
        }
        AccountManager.trackListener?.invoke("login_ss", "source", name, 0)

        Toast.makeText(context, R.string.login_success, Toast.LENGTH_SHORT).show()
        fragment.reloadData()
    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        AccountManager.trackListener?.invoke("fail", "reason", "${code}_$reason", 0)

        // 处理一键登录特殊情况
        if (type == "one_key_login") {
            // One-key failures get a fixed message and skip the code-based mapping below.
            Toast.makeText(context, R.string.alivc_error_phone, Toast.LENGTH_SHORT).show()
            return
        }

        // For example, code "-1" with reason "net_err" gives "-1_net_err", which selects the
        // no-network text; any pair not listed falls back to the unknown-error text.
        val key = "${code}_$reason"
        val msgRes = when (key) {
            "300_H3017" -> R.string.login_tip_hw_harmony_unsupported
            "401_H4002" -> R.string.tip_third_keysetting
            "-1_net_err" -> R.string.login_tip_no_network
            else -> R.string.login_error_unknown
        }
        Toast.makeText(fragment.requireContext(), msgRes, Toast.LENGTH_SHORT).show()
    }

    override fun onOneClickLogin() {
        AccountManager.trackListener?.invoke("one_click_login", "one_ck", "one_ck", 0)
    }

    override fun onLoginDialogRequested(type: String) {
        // Nothing is shown when there is no top activity.
        val top = PhoneLoginHelper.getTopActivity() ?: return
        PrivacyDialog(top) {
            PhoneLoginHelper.closeLoginPage()
            PaySdk.loginHuawei(
                fragment.requireActivity(),
                HuaweiLoginListener(fragment)
            )
        }.show()
    }

    override fun onLoginTypeChanged(type: String) {
        loginType = type
        if (type == "dire_open") {
            AccountManager.trackListener?.invoke("code_login", "code", "code", 0)
        }
    }
}
