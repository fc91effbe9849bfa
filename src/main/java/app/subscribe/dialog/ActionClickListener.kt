package app.subscribe.dialog

import android.view.View
import com.quarolia.zsxc.watermark.WatermarkSaveActivity

/**
 * data decides how target is cast; any value other than 0 treats target as
 * WatermarkSaveActivity, and a wrong type throws on click.
 */
class ActionClickListener(val data: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (data) {
            0 -> (target as BindAccountDialog).dismiss()
            else -> (target as WatermarkSaveActivity).finish()
        }
    }
}
