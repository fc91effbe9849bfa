/*
 * Flips an EditItem's isShow on click, mirrors it in the row's switch, and then asks canModify
 * whether the new state is allowed. An allowed change triggers itemModifyCallback, and a rejected
 * one flips isShow and the switch back.
 */
package app.watermark.edit

import android.view.View
import com.quarolia.zsxc.watermark.ui.EditItemViewHolder
import geo.ReportManager
import watermark.PropertyType

class ItemToggleClickListener(
    private val item: EditItem,
    private val viewHolder: EditItemViewHolder,
    private val canModify: (EditItem) -> Boolean,
    private val itemModifyCallback: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 切换显示状态
        item.isShow = !item.isShow
        // isShow is already flipped when canModify runs, so the check judges the requested state
        // rather than the current one.
        viewHolder.binding.showSwitch.isChecked = item.isShow
        
        // 当用户手动点击开关时，判断是否可以修改水印显示状态
        if (canModify(item)) {
            // 修改成功，执行回调
            itemModifyCallback()
            
            // 如果是屏幕水印开启，上报埋点
            if (item.isShow && item.type == PropertyType.ScreenWater) {
                // Tracking fires only when the screen watermark is turned on, never when it is
                // turned off.
                ReportManager.trackTypedEvent(2, "click", "btn", "screen_water")
            }
        } else {
            // 修改失败，恢复原状态
            item.isShow = !item.isShow
            viewHolder.binding.showSwitch.isChecked = item.isShow
        }
    }
}
