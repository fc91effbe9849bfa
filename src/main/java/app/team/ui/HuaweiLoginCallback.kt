/*
 * Handles Huawei login results for TeamIntroActivity. It logs success or failure through
 * AccountManager's event listener, calls the activity's postRefresh when login starts and
 * postDeferred when it ends. On success it reports true through onResult; on error it shows a
 * toast and does not call onResult.
 */
package app.team.ui

import android.widget.Toast
import account.AccountManager
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.TeamIntroActivity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

class HuaweiLoginCallback(
    private val activity: TeamIntroActivity,
    private val onResult: (toMain: Boolean) -> Unit
) : LoginListener {
    override fun onStart() {
        activity.postRefresh()
    }

    override fun onError(code: Int, messageInfo: String, message: String) {
        AccountManager.eventListener?.invoke("hw_login_fail", "reason", "${code}_$messageInfo", 0)
        activity.postDeferred()
        // Both branches show the same failed-login toast, so a message of "H3017" changes nothing
        // the user sees.
        if (message == "H3017") {
            Toast.makeText(activity, R.string.account_str_login_act_tip_login_failed, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, R.string.account_str_login_act_tip_login_failed, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(user: User?) {
        // PaySdk is told of the login only when a user comes back, but the success event and
        // onResult(true) still run when user is null.
        if (user != null) {
            PaySdk.onLoginSuccess()
        }
        AccountManager.eventListener?.invoke("hw_login_ss", "success", "success", 0)
        activity.postDeferred()
        onResult(true)
    }

}
