/*
 * Boolean callback that copies each toggle value into fragment.loaded.
 */
package settings.actions

import com.quarolia.zsxc.settings.SettingFragment

class SettingToggleHandler(private val fragment: SettingFragment) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        fragment.loaded = on
    }
}
