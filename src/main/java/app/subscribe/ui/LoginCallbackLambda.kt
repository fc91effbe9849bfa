/*
 * Single-argument function object whose behavior depends on kind. Kind 0 stores the received
 * String into the target Ref. Any other kind treats the value as a Throwable and runs the login
 * failure path.
 */
package app.subscribe.ui

import android.app.Activity
import app.phonelogin.PhoneLoginManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import kotlin.jvm.internal.Ref
import phonelogin.ui.Logger2

class LoginCallbackLambda(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                (target as Ref.ObjectRef<String>).element = value as String
                Unit
            }
            else -> {
                // On failure, this reports a network error to the callback and logs the message.
                // Unless isHideOneKeyUI is set, it opens PlNoteLoginActivity from target, which
                // must then be an Activity. Finally it reports the page closed and quits the login
                // page.
                val th = value as Throwable
                PhoneLoginHelper.mPlCallback?.onLoginFailed(
                    "one_key_login",
                    "-1",
                    "net_err",
                    "-1"
                )
                Logger2.log("失败 = ${th.message} ")
                if (!PhoneLoginHelper.isHideOneKeyUI) {
                    PlNoteLoginActivity.start(target as Activity)
                }
                PhoneLoginHelper.mPlCallback?.onPageClosed("one_key_login")
                PhoneLoginManager.authHelper?.quitLoginPage()
                Unit
            }
        }
}
