/*
 * Click handler for the privacy confirm dialog: it records that the user agreed, starts the
 * launcher's launch sequence and closes the dialog.
 */
package app.dialog2

import android.view.View
import app.dialog.ConfirmDialog
import app.location.AppPrefs
import com.quarolia.zsxc.LauncherActivity

class ConfirmDialogClickListener(
    private val activity: LauncherActivity,
    private val dialog: ConfirmDialog,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // If AppPrefs yields null, agreement is not saved, but the launch sequence still starts.
        AppPrefs.getInstance(activity)?.let { it.setBoolean(it.KEY_PRIVACY_AGREED, true) }
        activity.startLaunchSequence()
        dialog.dismiss()
    }
}
