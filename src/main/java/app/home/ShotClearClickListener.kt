/*
 * Confirms discarding a shot session. It reports the click, clears every stored shot, resets the
 * shot hint boxes, switches the shot UI off and closes the dialog.
 */
package app.home

import android.view.View
import com.quarolia.camera.home.HomeActivity
import com.quarolia.shot.BoxStackLayout
import dialog.ConfirmDialog
import geo.ReportManager
import shotdata.ShotList

class ShotClearClickListener(
    val activity: HomeActivity,
    val dialog: ConfirmDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ReportManager.trackTypedEvent(2, "click", "btn", "throw_sure")
        ShotList.shots.clear()
        BoxStackLayout.reset(activity.binding.shotHint)
        activity.updateShotUi(false)
        dialog.dismiss()
    }
}
