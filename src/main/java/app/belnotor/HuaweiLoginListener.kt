/*
 * Callback for the pay SDK's Huawei sign-in. It shows loading while sign-in runs, reports each
 * outcome through AccountManager's event reporter and hides loading. A failure shows a toast, and
 * a success calls onResult(true).
 */
package app.belnotor

import android.widget.Toast
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import account.AccountManager

class HuaweiLoginListener(
    val activity: BelnoTorActivity,
    val onResult: (Boolean) -> Unit
) : LoginListener {

    override fun onError(code: Int, messageInfo: String, message: String) {
        // The code and the message info are joined by an underscore, e.g. code 7 with "x" gives
        // "7_x".
        val reason = "${code}_${messageInfo}"
        AccountManager.eventReporter?.invoke("hw_login_fail", "reason", reason, 0)
        activity.hideLoading()
        when (message) {
            "H3017" -> Toast.makeText(
                activity,
                R.string.login_fail,
                Toast.LENGTH_SHORT
            ).show()

            else -> Toast.makeText(
                activity,
                R.string.login_fail,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(user: User?) {
        // PaySdk.onLoginSuccess runs only for a non-null user, but the success event and
        // onResult(true) happen either way.
        if (user != null) {
            PaySdk.onLoginSuccess()
        }
        AccountManager.eventReporter?.invoke("hw_login_ss", "success", "success", 0)
        activity.hideLoading()
        onResult(true)
    }
}
