/*
 * When invoked, sets the handler's popup state, posts the description popup to the main thread 300
 * ms later, and starts the permission request at once.
 */
package permission

import android.app.Activity

class ShowPopupAction(
    private val handler: PermissionRequestHandler,
    private val activity: Activity,
    private val permissions: ArrayList<String>,
    private val callback: (List<String>) -> Unit,
    private val info: PermissionExtInfo
) : Function0<Unit> {
    override fun invoke() {
        handler.popupVisible = true
        // Resets popupShown so that only this request's popup can stop d() from opening the
        // settings page.
        handler.popupShown = false
        handler.handler.value!!.postDelayed(
            DispatchRunnable(0, handler, activity, info), 300L
        )
        handler.launch(activity, permissions, callback)
    }
}
