/*
 * Each time the owner reaches RESUMED, this checks whether notifications are enabled and syncs the
 * fragment's toggle with that state. The block is cancelled when the owner leaves RESUMED and runs
 * again on the next resume.
 */
package settings.actions

import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quarolia.zsxc.R

internal suspend fun repeatNotificationCheck(
    owner: androidx.lifecycle.LifecycleOwner,
    fragment: com.quarolia.zsxc.settings.SettingFragment
) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val notificationManager = NotificationManagerCompat.from(fragment.requireActivity())
        val enabled = notificationManager.areNotificationsEnabled()

        // One-shot flag: on the next resume the system state is checked once. It shows a toast if
        // still off and stores the preference if on, then the flag is cleared.
        if (fragment.notificationEnabled) {
            if (!enabled) {
                Toast.makeText(fragment.requireActivity(), R.string.app_failed, Toast.LENGTH_SHORT).show()
            } else {
                app.location.AppPrefs.getInstance(fragment.requireContext())
                    ?.let { it.setBoolean(it.KEY_IS_NOTIFICATION_OPEN, true) }
            }
            fragment.notificationEnabled = false
        }

        val isOpen = app.location.AppPrefs.getInstance(fragment.requireContext())
            ?.let { it.getBoolean(it.KEY_IS_NOTIFICATION_OPEN, false) }
            ?: false

        // The toggle is on only when both the stored preference and the system setting are true; a
        // missing AppPrefs counts as off.
        fragment.onNotificationToggle(isOpen && enabled)
    }
}
