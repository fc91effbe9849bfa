/*
 * Handles clicks by kind. Kind 0 saves a text edit, returning its type, text and a modified flag
 * as the activity result. Any other kind passes a RadioItem's flipped checked value, with type, to
 * its change callback.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quarolia.camera.home.TextEditActivity
import geo.ReportManager
import settings.actions.RadioItem

class TextEditClickListener(val type: Int, val kind: Int, val data: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = data as TextEditActivity
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_text_edit_save")
                val text = activity.binding.editText.getText()
                val intent = Intent()
                intent.putExtra("type", type)
                intent.putExtra("value", text.toString())
                // True unless the text equals activity.value; a null text also counts as modified.
                intent.putExtra("modified", !((text?.toString()?.equals(activity.value)) ?: false))
                if (type == 15) {
                    ReportManager.trackTypedEvent(2, "success", "other", "screen_water_edit_success")
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            else -> {
                val data = data as RadioItem
                val onCheckedChange = data.onCheckedChange
                // The item's own checked field is not changed here; only the callback receives the
                // flipped value.
                val checked = data.checked.not()
                if (onCheckedChange != null) {
                    onCheckedChange.invoke(type, checked)
                }
            }
        }
    }
}
