/*
 * Settles the final template name, stores the renamed template through the fragment's DAO, then
 * refreshes the list row, notifies the fragment and closes the dialog, in that order.
 */
package app.watermark.callbacks

import app.watermark.edit.WatermarkNameEditDialog
import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.R
import com.quarolia.zsxc.watermark.CustomTemplatesFragment
import com.quarolia.zsxc.watermark.CustomWatermarkAdapter

/**
 * 模板名称更新器
 * 用于处理模板名称更新的逻辑
 */
class TemplateNameUpdater(
    private val baseName: String,
    private val fragment: CustomTemplatesFragment,
    private val template: CustomTemplate,
    private val adapter: CustomWatermarkAdapter,
    private val position: Int,
    private val dialog: WatermarkNameEditDialog
) {
    suspend fun run() {
        var name = baseName
        // 名称为空时按同类型模板数量生成默认名称；名称已存在时追加"1"
        val isEmpty = if (baseName.isNotEmpty()) {
            val matchedTemplates = fragment.templateDao().findTemplate(name, template.type)
            matchedTemplates.isEmpty()
        } else {
            val count = fragment.templateDao().countTemplatesByType(template.type)
            name = fragment.getString(R.string.wm_custom_info, count.toString())
            true
        }
        if (!isEmpty) {
            name += "1"
        }
        // apply renames the same object that is inserted and later passed to onTemplateUpdated, so
        // that callback sees the new name.
        fragment.templateDao().insertTemplate(template.apply { this.name = name })
        adapter.notifyItemChanged(position)
        fragment.onTemplateUpdated?.invoke(template)
        // The dialog closes only after the save and both notifications, so it stays open while the
        // DAO calls run.
        dialog.dismiss()
    }
}
