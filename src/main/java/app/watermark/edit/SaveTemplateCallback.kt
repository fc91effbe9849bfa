/*
 * Receives the id from saving a new template and shows a success or failure toast based on its
 * sign. On success it advances the default-name counter, stores the id and makes the template
 * current. Either way it then closes the name dialog.
 */
package app.watermark.edit

import android.widget.Toast
import app.location.AppPrefs
import com.quarolia.zsxc.R
import app.watermark.entity.CustomTemplate

internal class SaveTemplateCallback(
    private val templateName: String,
    private val defaultName: String,
    private val owner: WatermarkEditDialog,
    private val defaultId: Int,
    private val watermarkTemplate: CustomTemplate,
    private val dialog: WatermarkNameEditDialog,
) :
    (Long) -> Unit {
    override fun invoke(id: Long) {
        // A negative id means the save failed; zero and above are success.
        if (id >= 0) {
            // The counter only advances when the suggested name was kept, e.g. saving default
            // number 3 makes the next suggestion 4.
            if (templateName == defaultName) {
                val prefs = owner.lazyAdapter.value as AppPrefs
                val lastIndex = owner.lastTime
                prefs.prefs.edit().putInt(
                    "${prefs.KEY_DEFAULT_TEMPLATE_NAME}_${lastIndex}_id",
                    defaultId + 1,
                ).apply()
            }
            // The id is stored before the template becomes currentWatermark, so later reads see
            // the saved id.
            watermarkTemplate.id = id
            owner.currentWatermark = watermarkTemplate
            Toast.makeText(dialog.context, R.string.save_success, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(dialog.context, R.string.warning_save_template_fail, Toast.LENGTH_SHORT)
                .show()
        }
        dialog.dismiss()
    }
}
