/*
 * Starts saving a custom template by suggesting a numbered default name and opening a name dialog
 * whose confirmation runs CreateTemplateCallback.
 */
package app.watermark.edit

import android.view.View
import app.location.AppPrefs
import com.quarolia.zsxc.R
import geo.ReportManager

internal class SaveCustomTemplateClick(private val owner: WatermarkEditDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        ReportManager.trackEvent("ck_save_custom_template")
        val prefs = owner.lazyAdapter.value as AppPrefs
        val lastIndex = owner.lastTime

        // The counter key is per lastTime, e.g. lastTime 2 reads "<KEY>_2_id"; it falls back to 1
        // before any default-named save.
        val defaultId = prefs.prefs.getInt("${prefs.KEY_DEFAULT_TEMPLATE_NAME}_${lastIndex}_id", 1)
        val defaultTemplateName =
            owner.context.getString(R.string.default_watermark_template_name, defaultId)
        val nameDialog =
            WatermarkNameEditDialog(owner.context, owner.viewModel, owner.lastTime).apply {
                currentName = defaultTemplateName
                // The name dialog itself is passed so the save callback can dismiss it.
                onConfirm = CreateTemplateCallback(owner, defaultTemplateName, defaultId, this)
            }
        nameDialog.show()
    }
}
