package callbacks

import com.quarolia.zsxc.watermark.MarkListActivity

/** Delete is enabled only while at least one template is ticked. */
class SelectConfirmListener(private val activity: MarkListActivity) : (Int) -> Unit {
    override fun invoke(count: Int) {
        activity.binding.titleRight.isEnabled = count > 0
    }
}
