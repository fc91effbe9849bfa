/*
 * With kind 0 it runs after a successful login: it ignores the UserInfo, shows a success toast,
 * returns RESULT_OK and finishes ALiLoginActivity. Any other kind stores a String price into the
 * shared ObjectRef.
 */
package app.subscribe.ui

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.login.ALiLoginActivity
import kotlin.jvm.internal.Ref

internal class LoginResultCallback(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val userInfo = p1 as UserInfo?
                val activity: Activity = target as ALiLoginActivity
                Toast.makeText(activity, R.string.str_login_suc, Toast.LENGTH_SHORT).show()
                // The result must be set before finish so that it reaches the activity that
                // started the login.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                val price = p1 as String
                (target as Ref.ObjectRef<String>).element = price
            }
        }
    }
}
