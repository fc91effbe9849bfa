/*
 * Dialog callback that clears test VIP status through the pay SDK. It then refetches the account
 * and shows a toast only when the refreshed account is present and not VIP.
 */
package app.dialog2

import android.app.Dialog
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import account.AccountManager
import com.base.subscribe.PaySdkManager
import com.quarolia.zsxc.AboutActivity
import com.quarolia.zsxc.R
import kotlinx.coroutines.launch

class ClearTestVipListener(private val activity: AboutActivity) : (Dialog) -> Boolean {

    override fun invoke(dialog: Dialog): Boolean {
        PaySdkManager.clearTestVip {
            // Launched in the activity's lifecycleScope, so the refetch and toast are cancelled if
            // the activity is destroyed first.
            activity.lifecycleScope.launch {
                val account = AccountManager.fetchUser()
                if (account != null && !account.isVip) {
                    Toast.makeText(activity, R.string.test_vip_cancelled, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Returns false at once; the clear and the toast happen later, inside the SDK callback.
        return false
    }
}
