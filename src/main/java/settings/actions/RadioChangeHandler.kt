/*
 * Handles a radio row toggle: it updates that RadioItem's checked state, redraws the row and
 * persists the value under useLastMarkKey.
 */
package settings.actions

import com.quarolia.zsxc.settings.SettingFragment
import app.location.AppPrefs

class RadioChangeHandler(
    private val fragment: SettingFragment
) : (Int, Boolean) -> Unit {
    /**
     * The position must index a RadioItem in getItems(), or the casts throw.
     */
    override fun invoke(position: Int, checked: Boolean) {
        (fragment.getItems()[position] as RadioItem).checked = checked
        val item = fragment.getItems()[position] as SettingItem
        val title = item.title
        val enabled = (fragment.getItems()[position] as RadioItem).checked
        val recycler = fragment.binding?.rvSettings
        recycler?.adapter?.notifyItemChanged(position)
        val pr = AppPrefs.getInstance(fragment.requireContext())
        pr.setBoolean(pr.useLastMarkKey, checked)
    }

}
