/*
 * Wraps a PaySdk login with progress and tracking. onStart shows the shared
 * fragment.settingsHelper dialog, and either onSuccess or onError dismisses it. onSuccess calls
 * PaySdk.onLoginSuccess only when a user is returned, but it tracks success and reloads data
 * either way.
 */
package settings.actions

import account.AccountManager
import android.widget.Toast
import com.quarolia.zsxc.R
import com.quarolia.zsxc.settings.SettingFragment
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import loading.ProgressDialog

class HuaweiLoginListener(private val fragment: SettingFragment) : LoginListener {
    override fun onStart() {
        if (fragment.settingsHelper == null) {
            fragment.activity?.let { act ->
                fragment.settingsHelper = ProgressDialog(act)
            }
        }
        fragment.settingsHelper?.show()
    }

    override fun onSuccess(user: User?) {
        if (user != null) {
            PaySdk.onLoginSuccess()
        }
        AccountManager.trackListener?.invoke("hw_login_ss", "success", "success", 0)
        fragment.settingsHelper?.dismiss()
        fragment.reloadData()
    }

    override fun onError(code: Int, messageInfo: String, message: String) {
        // The failure event joins the code and info with an underscore, so code 300 with info
        // "H3017" is tracked as "300_H3017".
        AccountManager.trackListener?.invoke(
            "hw_login_fail",
            "reason",
            "${code}_$messageInfo",
            0
        )
        fragment.settingsHelper?.dismiss()
        if (message == "H3017") {
            Toast.makeText(fragment.requireActivity(), R.string.login_error_unknown, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(fragment.requireActivity(), R.string.login_error_unknown, Toast.LENGTH_SHORT).show()
        }
    }
}
