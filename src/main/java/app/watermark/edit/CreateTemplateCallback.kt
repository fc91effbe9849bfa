/*
 * Builds a CustomTemplate under the confirmed name from the current edit rows, then passes it to
 * loadWatermarkTime in viewModelScope with a SaveTemplateCallback.
 */
package app.watermark.edit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.watermark.entity.CustomTemplate

internal class CreateTemplateCallback(
    private val owner: WatermarkEditDialog,
    private val defaultName: String,
    private val defaultId: Int,
    private val dialog: WatermarkNameEditDialog,
) : (String) -> Unit {
    override fun invoke(name: String) {
        val items = owner.editAdapter.items
        val watermarkTemplate = items.toTemplate(owner.lastTime).let {
            // The id starts at 0; SaveTemplateCallback overwrites it with the id reported after
            // saving.
            CustomTemplate(0L, it.type, it.properties, name, 0L)
        }
        owner.viewModel.viewModelScope.launch {
            loadWatermarkTime(
                owner.viewModel,
                watermarkTemplate,
                SaveTemplateCallback(name, defaultName, owner, defaultId, watermarkTemplate, dialog),
            )
        }
    }
}
