/*
 * Click handler that starts login with source "setting" and passes VipResultHandler to act on the
 * resulting VIP status.
 */
package settings.actions

import account.AccountManager
import android.view.View
import com.quarolia.zsxc.settings.SettingFragment

class SettingClickAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        AccountManager.startLogin(
            fragment.requireActivity(),
            "setting",
            VipResultHandler(v, fragment)
        )
    }

}
