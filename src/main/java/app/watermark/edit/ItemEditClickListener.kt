/*
 * Forwards its EditItem to openEditCallback only while the item's arrowShow flag is set; other
 * clicks are ignored.
 */
package app.watermark.edit

import android.view.View

class ItemEditClickListener(
    private val item: EditItem,
    private val openEditCallback: (EditItem) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 显示箭头时，打开对应设置界面
        if (item.arrowShow) {
            openEditCallback(item)
        }
    }
}
