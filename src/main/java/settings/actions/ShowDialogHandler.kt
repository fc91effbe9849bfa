/*
 * Text-row handler that shows FeedbackDialog over the host activity, or returns when no activity
 * is attached.
 */
package settings.actions

import com.quarolia.zsxc.settings.SettingFragment
import dialogs.FeedbackDialog

class ShowDialogHandler(private val fragment: SettingFragment) : (Int, TextItem) -> Unit {
    override fun invoke(position: Int, item: TextItem) {
        val act = fragment.activity ?: return
        FeedbackDialog(act).show()
    }

}
