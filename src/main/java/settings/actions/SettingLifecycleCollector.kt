/*
 * Reruns the settings refresh each time the owner reaches RESUMED, and collect() stays suspended
 * until that lifecycle is destroyed. On each pass it first reports a pending login attempt, then
 * updates the VIP status, the profile and the view model's VIP data.
 */
package settings.actions

import account.AccountManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.quarolia.zsxc.settings.SettingFragment
import com.tools.pay.PaySdk
import app.storage.UserStore

class SettingLifecycleCollector(
    private val owner: LifecycleOwner,
    private val fragment: SettingFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // after a login attempt, report success once on return
            if (fragment.pendingRefresh) {
                val loggedIn = UserStore.getUser()?.paymentThirdPlatformUserId?.let { it.length > 0 }
                    ?: PaySdk.isLogin
                // The toast fires only if the login check now passes, so a failed attempt shows
                // nothing.
                if (loggedIn) {
                    val makeText = Toast.makeText(
                        fragment.requireContext(),
                        2132017344,
                        Toast.LENGTH_SHORT
                    )
                    makeText.show()
                }
                // The flag is cleared whether or not login succeeded, so the message shows at most
                // once per attempt.
                fragment.pendingRefresh = false
            }
            val vip = AccountManager.isVipActive()
            fragment.updateVipStatus(vip)
            fragment.refreshProfile()
            fragment.viewModel.loadVipStatus()
            Unit
        }
        Unit
    }

}
