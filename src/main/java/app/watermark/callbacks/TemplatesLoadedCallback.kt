/*
 * Copies freshly loaded templates into the fragment's own list and switches the empty text and
 * category list visibility depending on whether any templates arrived.
 */
package app.watermark.callbacks

import android.view.View
import com.quarolia.zsxc.watermark.AllTemplatesFragment
import app.watermark.entity.CustomTemplate

/**
 * 模板加载完成回调
 * 用于处理加载完成后的UI更新逻辑
 */
class TemplatesLoadedCallback(
    private val fragment: AllTemplatesFragment
) : (List<CustomTemplate>) -> Unit {
    override fun invoke(templates: List<CustomTemplate>) {
        // Clearing before addAll replaces the contents rather than the list object, so repeated
        // loads do not accumulate duplicates of earlier results.
        fragment.templates.clear()
        fragment.templates.addAll(templates)
        if (fragment.templates.isNotEmpty()) {
            fragment.binding.emptyText.visibility = View.VISIBLE
            fragment.binding.categoryList.visibility = View.VISIBLE
            fragment.recentAdapter.notifyDataSetChanged()
        } else {
            fragment.binding.emptyText.visibility = View.GONE
            fragment.binding.categoryList.visibility = View.GONE
        }
    }
}
