/*
 * Binds one watermark item to a row's click. Each click forwards that item to the adapter's
 * onItemClick callback, and nothing happens while that callback is null.
 */
package app.watermark.callbacks

import android.view.View
import com.quarolia.zsxc.watermark.MarkListAdapter

/**
 * 标记列表项点击监听器
 * 用于处理水印标记列表项的点击事件
 */
class MarkItemClickListener(
    private val adapter: MarkListAdapter,
    private val item: Watermark
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClick?.invoke(item)
    }
}
