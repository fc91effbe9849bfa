package permission

import android.app.Activity
import p5.f
import p5.z_2

/**
 * Starts the permission request directly, with no description popup.
 */
class RequestPermissionsAction(
    private val handler: PermissionRequestHandler,
    private val activity: Activity,
    private val permissions: ArrayList<String>,
    private val callback: f
) : Function0<Unit> {
    override fun invoke() {
        z_2.a(activity, permissions, handler, callback)
    }
}
