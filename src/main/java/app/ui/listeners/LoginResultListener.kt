/*
 * Receives the pay SDK's login results for ALiLoginActivity. Each callback logs under that tag,
 * errors show a toast, and success hands the user to UserManager with a LoginResultCallback bound
 * to the activity.
 */
package app.ui.listeners

import android.widget.Toast
import app.subscribe.ui.AppLog2
import app.subscribe.ui.LoginResultCallback
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.LoginListener
import com.tools.pay.entity.User

class LoginResultListener(val activity: ALiLoginActivity) : LoginListener {
    override fun onError(errorCode: Int, messageInfo: String, message: String) {
        AppLog2.log("ALiLoginActivity", "login failed code = $errorCode, messageInfo = $messageInfo, message = $message")
        // Only error code 300 together with message info H3017 gets the binding-failure toast;
        // every other error shows the generic login failure.
        if (errorCode == 300 && messageInfo == "H3017") {
            Toast.makeText(activity, R.string.str_bind_fail, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, R.string.str_login_fail, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStart() {
        AppLog2.log("ALiLoginActivity", "login pay sdk onStart")
    }

    override fun onSuccess(user: User?) {
        AppLog2.log("ALiLoginActivity", "login success")
        UserManager.updateUserInfo(user, LoginResultCallback(0, activity))
    }
}
