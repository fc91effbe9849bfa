package app.watermark.edit

import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel

suspend fun loadWatermarkTime(
    vm: WatermarkEditViewModel,
    customTemplate: CustomTemplate,
    callback: (Long) -> Unit
) {
    // The callback gets the id returned by insert before templates for customTemplate.type
    // reload.
    val templateId = vm.templateDao.insertTemplate(customTemplate)
    callback(templateId)
    vm.templateLoad(customTemplate.type)
}
