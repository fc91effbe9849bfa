/*
 * Opens a rename dialog for a custom template at an adapter position, prefilled with the
 * template's current name. Cancel goes to TemplateDialogCancelListener; confirm goes to
 * TemplateNameChangedHandler, which receives the fragment, adapter, position, template and the
 * dialog itself.
 */
package app.watermark.callbacks

import com.quarolia.zsxc.watermark.CustomTemplatesFragment
import com.quarolia.zsxc.watermark.CustomWatermarkAdapter
import app.watermark.edit.WatermarkNameEditDialog
import app.watermark.entity.CustomTemplate

class ShowTemplateDialogLambda(private val fragment: CustomTemplatesFragment, private val adapter: CustomWatermarkAdapter) : Function2<Int, CustomTemplate, Unit> {
	
	override fun invoke(position: Int, template: CustomTemplate) {
		val editDialog = WatermarkNameEditDialog(fragment.requireContext(), fragment.viewModel.value, template.type)
		editDialog.currentName = template.name
		editDialog.onCancel = TemplateDialogCancelListener
		editDialog.onConfirm = TemplateNameChangedHandler(fragment, adapter, position, template, editDialog)
		editDialog.show()
		
	}
}
