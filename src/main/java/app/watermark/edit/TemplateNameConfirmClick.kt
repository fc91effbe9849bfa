/*
 * Confirms a template name by trimming the input and checking in viewModelScope whether that name
 * already exists for the dialog's templateIndex. A duplicate shows a warning and leaves the dialog
 * open. Otherwise the name is stored, onConfirm is called and the dialog closes.
 */
package app.watermark.edit

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.quarolia.zsxc.R
import geo.ReportManager
import kotlinx.coroutines.launch

internal class TemplateNameConfirmClick(private val dialog: WatermarkNameEditDialog) :
    (View) -> Unit {
    override fun invoke(it: View) {
        ReportManager.trackEvent("ck_template_name_confirm")
        dialog.binding.run {
            // The name is trimmed, so "  Home " is checked and saved as "Home".
            val input = etTemplateName.text.toString().trim()
            dialog.run {
                viewModel.viewModelScope.launch {
                    CheckTemplateExistsLambda(viewModel, dialog.templateIndex, input) { exists ->
                        if (exists) {
                            Toast.makeText(context, R.string.warning_template_name_duplicate, Toast.LENGTH_SHORT).show()
                        } else {
                            // currentName is set before onConfirm runs, so the callback and the
                            // dialog agree on the name.
                            currentName = input
                            onConfirm?.invoke(input)
                            dismiss()
                        }
                    }()
                }
            }
        }
    }
}
