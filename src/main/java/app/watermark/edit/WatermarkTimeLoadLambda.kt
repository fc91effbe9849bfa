package app.watermark.edit

import app.watermark.model.CustomTemplate
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel

suspend fun loadWatermarkTime(
    vm: WatermarkEditViewModel,
    customTemplate: CustomTemplate,
    callback: (Long) -> Unit
) {
    // The callback gets the id returned by insert before templates for customTemplate.templateId
    // reload.
    val templateId = vm.repository.insert(customTemplate)
    callback(templateId)
    vm.templateLoad(customTemplate.templateId)
}
