package callbacks

import androidx.core.view.isVisible
import com.quarolia.zsxc.watermark.MarkListActivity

/** Selection mode shows exit and delete in the title bar in place of back, and holds the pager still. */
class ModeChangeListener(private val activity: MarkListActivity) : (Boolean) -> Unit {
    override fun invoke(selecting: Boolean) {
        activity.binding.titleLeft.isVisible = selecting
        activity.binding.titleRight.isVisible = selecting
        // Nothing is ticked yet on entering, so delete starts disabled.
        if (selecting) activity.binding.titleRight.isEnabled = false
        activity.binding.titleBarBack.isVisible = !selecting
        activity.binding.viewPager.isUserInputEnabled = !selecting
    }
}
