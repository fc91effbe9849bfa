/*
 * Handles a settings click: a logged-in user gets the logout dialog, and anyone else gets a
 * one-key phone login once a connectivity check passes. It sets the fragment's pendingRefresh
 * flag, which the lifecycle collector reads on resume.
 */
package settings.actions

import account.AccountManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.callaren.phonelogin.PhoneLoginHelper
import com.quarolia.zsxc.settings.SettingFragment
import com.tools.pay.PaySdk
import dialogs.LogoutDialog
import net.NetworkHolder
import app.storage.UserStore

class LoginClickAction(
    private val fragment: SettingFragment,
    private val owner: LifecycleOwner
) : (View) -> Unit {
    override fun invoke(view: View) {
        // logged in by the pay platform's user id, else by the pay SDK's own state
        val loggedIn = UserStore.getUser()?.paymentThirdPlatformUserId?.let { it.length > 0 }
            ?: PaySdk.isLogin
        // An empty platform id counts as logged out; PaySdk is consulted only when the user or its
        // id is null.
        if (loggedIn) {
            LogoutDialog(fragment.requireActivity()).apply {
                // Cancelling the logout dialog hands off to AccountDeleteLaunch for this fragment.
                cancelCallback = AccountDeleteLaunch(fragment)
            }.show()
            return
        }
        AccountManager.eventTracker?.invoke("open_login", "source", "setting", 0)
        fragment.pendingRefresh = true
        val ctx = fragment.requireContext()
        var connected = false
        ctx.let {
            // The ConnectivityManager is cached in the shared NetworkHolder, so only the first
            // click looks it up.
            if (NetworkHolder.connectivityManager == null) {
                NetworkHolder.connectivityManager =
                    it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            val c = NetworkHolder.connectivityManager
            c?.let {
                val active = c.activeNetwork
                active?.let {
                    val caps = c.getNetworkCapabilities(active)
                    // Any null along the way, or a missing internet capability, leaves connected
                    // false.
                    connected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                }
            }
        }
        if (!connected) {

            AccountManager.eventTracker?.invoke("fail", "reason", "-1_net_err", 0)
            val makeText = Toast.makeText(
                ctx, 2132017343,
                Toast.LENGTH_SHORT
            )
            makeText.show()
        } else {
            val cb = PhoneLoginHandler(ctx, fragment)
            val loginHelper = PhoneLoginHelper
            // The callback is registered before the login starts so that PhoneLoginHandler
            // receives its result.
            loginHelper.setLoginCallBack(cb)
            loginHelper.startOneKeyLogin(fragment.requireActivity())
        }
    }

}
