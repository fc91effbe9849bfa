/*
 * Passes a chosen custom template on to the fragment's onTemplateSelected callback; nothing
 * happens while that callback is unset.
 */
package app.watermark.callbacks

import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.watermark.CustomTemplatesFragment

/**
 * 模板选择处理器
 * 用于处理CustomTemplate选择后的回调逻辑
 */
class TemplateSelectedHandler(
    private val fragment: CustomTemplatesFragment
) : (CustomTemplate) -> Unit {
    override fun invoke(template: CustomTemplate) {
        fragment.onTemplateSelected?.invoke(template)
    }
}
