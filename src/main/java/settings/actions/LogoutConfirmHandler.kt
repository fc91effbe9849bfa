/*
 * Row handler that confirms logout: with no host activity it returns, a logged-out user only gets
 * a toast, and otherwise it shows a ConfirmDialog wired to ConfirmLogoutAction.
 */
package settings.actions

import android.widget.Toast
import com.quarolia.zsxc.settings.SettingFragment
import com.tools.pay.PaySdk
import app.dialog.ConfirmDialog
import app.storage.UserStore

class LogoutConfirmHandler(
    private val fragment: SettingFragment
) : (Int, TextItem) -> Unit {
    override fun invoke(position: Int, item: TextItem) {
        val act = fragment.activity ?: return
        val loggedIn = UserStore.getUser()?.paymentThirdPlatformUserId?.let { it.length > 0 }
            ?: PaySdk.isLogin
        // This uses the same login test as LoginClickAction, so an empty platform id counts as
        // logged out.
        if (!loggedIn) {
            val makeText = Toast.makeText(
                fragment.requireContext(),
                2132017483,
                Toast.LENGTH_SHORT
            )
            makeText.show()
            return
        }
        val dialog = ConfirmDialog(act)
        dialog.setMessageText(2132017340)
        dialog.setCancelText(2132017658)
        dialog.setOkText(2132017666)
        // ConfirmLogoutAction receives the activity, the fragment and the dialog itself.
        dialog.onConfirmListener = ConfirmLogoutAction(act, fragment, dialog)
        dialog.show()
    }

}
