/*
 * Receives the name typed into the rename dialog and hands the save to TemplateNameUpdater inside
 * the fragment's lifecycleScope, so the work is cancelled if the fragment's lifecycle is destroyed
 * first.
 */
package app.watermark.callbacks

import app.watermark.edit.WatermarkNameEditDialog
import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.watermark.CustomTemplatesFragment
import com.quarolia.zsxc.watermark.CustomWatermarkAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 模板名称变更处理器
 * 用于处理模板名称变更后的回调逻辑
 */
class TemplateNameChangedHandler(
    private val fragment: CustomTemplatesFragment,
    private val adapter: CustomWatermarkAdapter,
    private val position: Int,
    private val template: CustomTemplate,
    private val dialog: WatermarkNameEditDialog
) : (String) -> Unit {
    override fun invoke(newName: String) {
        fragment.lifecycleScope.launch {
            TemplateNameUpdater(newName, fragment, template, adapter, position, dialog).run()
        }
        // launch does not wait for the coroutine, so this refresh can run before the new name is
        // stored; the updater refreshes the same row again once it has saved.
        adapter.notifyItemChanged(position)
    }
}
