/*
 * Confirms sign-out from a dialog button and returns false to the dialog. A coroutine on the
 * activity's lifecycle scope shows a progress dialog and runs LogoutLoginCoroutine on the IO
 * dispatcher. On success it clears PaySdk state, refreshes data and dismisses the confirm dialog.
 * The progress dialog is created lazily and kept in fragment.settingsHelper, the same field
 * HuaweiLoginListener shows and dismisses.
 */
package settings.actions

import android.app.Dialog
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.ConfirmDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.settings.SettingFragment
import com.tools.pay.PaySdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.ProgressDialog
import login.LogoutLoginCoroutine

class ConfirmLogoutAction(
    private val activity: FragmentActivity,
    private val fragment: SettingFragment,
    private val loadingDialog: ConfirmDialog
) : (Dialog) -> Boolean {
    override fun invoke(it: Dialog): Boolean {
        activity.lifecycleScope.launch {
            // 显示加载状态
            if (fragment.settingsHelper == null) {
                // The progress dialog is created only while the fragment has an activity; if it
                // has none, no progress is shown and the sign-out still runs.
                fragment.activity?.let { act ->
                    fragment.settingsHelper = ProgressDialog(act)
                }
            }
            fragment.settingsHelper?.show()

            // 使用协程执行注销操作
            val result = withContext(Dispatchers.IO, LogoutLoginCoroutine())
            if (!result) {
                Toast.makeText(fragment.requireContext(), R.string.main_signoff_error, Toast.LENGTH_SHORT).show()
            } else {
                PaySdk.clearAll()
                Toast.makeText(fragment.requireContext(), R.string.main_signoff_success, Toast.LENGTH_SHORT).show()
                runCatching { fragment.getViewModel().refreshSubscription() }
                fragment.reloadData()
                // The confirm dialog closes only on success, so after a failure the user can try
                // again from it.
                loadingDialog.dismiss()
            }
            // Dismissed after both outcomes, so the progress dialog never stays up once the
            // sign-out call returns.
            fragment.settingsHelper?.dismiss()
        }
        return false
    }
}
