/*
 * Click handler that finishes the settings fragment's host activity, closing the screen.
 */
package settings.actions

import android.view.View
import com.quarolia.zsxc.settings.SettingFragment

class ExitOnClick(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }

}
