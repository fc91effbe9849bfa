/*
 * Requests permissions through PermissionGate. It passes a HomeStateAction, which refreshes the
 * location watermark, in both callback slots.
 */
package app.home

import com.quarolia.camera.home.HomeActivity
import gate.PermissionGate

class ShowDialogAction(val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        PermissionGate.request(
            activity,
            null,
            HomeStateAction(activity),
            HomeStateAction(activity),
        )
    }
}
