/*
 * Dialog button callback that applies the notification setting for its itemType with false and
 * returns false.
 */
package settings.actions

import android.app.Dialog
import com.quarolia.zsxc.settings.SettingFragment

class SettingItemSelectAction(
    private val fragment: SettingFragment,
    private val itemType: Int
) : (Dialog) -> Boolean {
    override fun invoke(it: Dialog): Boolean {
        fragment.applyNotificationSetting(itemType, false)
        return false
    }
}
