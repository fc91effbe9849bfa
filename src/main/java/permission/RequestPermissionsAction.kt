/*
 * Deferred action that starts the system permission request through the handler's launch, with no
 * description popup.
 */
package permission

import android.app.Activity

class RequestPermissionsAction(
    private val handler: PermissionRequestHandler,
    private val activity: Activity,
    private val permissions: ArrayList<String>,
    private val callback: (List<String>) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        handler.launch(activity, permissions, callback)
    }
}
