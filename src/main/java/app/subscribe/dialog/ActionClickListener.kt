/*
 * Routes a click to one of several screens by the integer code, casting the stored target to the
 * type that code expects; a target of the wrong type throws ClassCastException.
 */
package app.subscribe.dialog

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.quarolia.zsxc.home.ui.RecordOptionView
import com.quarolia.zsxc.watermark.WatermarkSaveActivity

class ActionClickListener(val data: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (data) {
            0 -> (target as BindAccountDialog).dismiss()
            1 -> PlPhoneInputFrag.onViewClick(target as PlPhoneInputFrag, view)
            // The safe call means nothing happens when no listener is set.
            2 -> (target as RecordOptionView).onRecordOptionListener?.onWatermarkSelect()
            else -> (target as WatermarkSaveActivity).finish()
        }
    }
}
