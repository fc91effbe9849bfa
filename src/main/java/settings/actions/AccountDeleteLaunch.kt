/*
 * Runs account deletion as a no-argument callback. It runs LogoutLoginCoroutine with unregister =
 * true on the IO dispatcher, reports the Boolean result with a toast and, on success, refreshes
 * the fragment's subscription, data, profile and VIP state.
 */
package settings.actions

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.quarolia.zsxc.R
import com.quarolia.zsxc.settings.SettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LogoutLoginCoroutine

class AccountDeleteLaunch(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        // The work is tied to the fragment's lifecycle, so it is cancelled if the fragment is
        // destroyed before it finishes.
        fragment.lifecycleScope.launch {
            // 使用协程执行注销操作
            val result = withContext(Dispatchers.IO, LogoutLoginCoroutine(unregister = true))
            if (!result) {
                Toast.makeText(fragment.requireContext(), R.string.main_deleteuser_error, Toast.LENGTH_SHORT).show()
            } else {
                // 注销成功，更新界面
                Toast.makeText(fragment.requireContext(), R.string.main_deleteuser_success, Toast.LENGTH_SHORT).show()
                // runCatching keeps a failing subscription refresh from skipping the UI updates
                // that follow.
                runCatching { fragment.getViewModel().refreshSubscription() }
                fragment.reloadData()
                fragment.refreshProfile()
                fragment.updateVipStatus(false)
            }
        }
    }
}
