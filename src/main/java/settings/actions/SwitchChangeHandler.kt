/*
 * Switch toggle handler that ignores the position and forwards the checked state to
 * onNotificationToggle.
 */
package settings.actions

import com.quarolia.zsxc.settings.SettingFragment

class SwitchChangeHandler(
    private val fragment: SettingFragment
) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, checked: Boolean) {
        fragment.onNotificationToggle(checked)
    }

}
