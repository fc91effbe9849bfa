/*
 * Coordinates a runtime permission request. requestPermissions checks each permission and, if any
 * is missing, describes the denied ones. It can ask first through a ConfirmDialog, then either
 * launches the system request directly or also schedules the description popup. launch runs the
 * request through PermissionHelper; on the result it hides the popup and reports the denied
 * permissions. popupWindow, lifecycleObserver, popupVisible and popupShown are shared with
 * DispatchRunnable and ShowPopupAction.
 */
package permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.quarolia.zsxc.permission.PopupDismissObserver
import dialog.ConfirmDialog

class PermissionRequestHandler(
    val describeDeniedPermissions: (List<String>) -> PermissionExtInfo,
    val openSettingsEnabled: Boolean, val showDialogEnabled: Boolean
) {
    /**
     * DispatchRunnable creates this on the first popup and reuses it afterwards; dismiss2 only
     * dismisses it.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Main-thread handler, created on first use, on which ShowPopupAction posts the delayed popup.
     */
    val handler: Lazy<Handler?> = lazy {
        Handler(
            Looper.getMainLooper()
        )
    }
    /**
     * ShowPopupAction sets this to true and a() sets it to false once the result arrives; the
     * popup can appear only while it is true.
     */
    var popupVisible = false
    var popupShown = false
    var lifecycleObserver: PopupDismissObserver? = null
    /**
     * Clears popupVisible first so that a delayed popup still waiting to show does nothing, then
     * dismisses any shown popup.
     */
    fun a(activity: Activity, allPermissions: ArrayList<String>) {
        this.popupVisible = false
        this.dismiss2(activity)
    }

    fun dismiss2(activity: Activity) {
        if (this.popupWindow != null) {
            this.popupWindow!!.dismiss()
        }
        // Removes the observer that DispatchRunnable added, but only when the activity is a
        // LifecycleOwner.
        if (this.lifecycleObserver != null) {
            (activity as? LifecycleOwner)?.lifecycle?.removeObserver(this.lifecycleObserver!!)
        }
    }

    /**
     * The denied permissions reach the callback first. The settings page opens only when
     * doNotAskAgain is set, no popup was shown and openSettingsEnabled is true.
     */
    fun d(
        activity: Activity,
        allPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>,
        doNotAskAgain: Boolean,
        callback: ((List<String>) -> Unit)?
    ) {
        if (callback != null) {
            callback(deniedPermissions)
        }
        if (doNotAskAgain && !this.popupShown && this.openSettingsEnabled) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivityForResult(
                intent,
                1025
            )
        }
    }

    fun requestPermissions(activity: Activity, allPermissions: ArrayList<String>, callback: (List<String>) -> Unit) {
        val deniedPermissions: MutableList<String> = ArrayList()
        // Each permission is checked on its own so that the denied list names exactly the missing
        // ones.
        for (permission in allPermissions) {
            val permissionList = ArrayList<String>()
            permissionList.add(permission)
            if (!PermissionHelper.hasPermissions(
                    activity,
                    permissionList
                )
            ) {
                deniedPermissions.add(permission)
            }
        }
        // When nothing is denied, the request still goes through launch, whose result then gives
        // the callback an empty list.
        if (deniedPermissions.isEmpty()) {
            launch(activity, allPermissions, callback)
            return
        }
        val extInfo = this.describeDeniedPermissions(deniedPermissions)
        var hasSpecialPermission = false
        for (deniedPermission in deniedPermissions) {
            // MANAGE_EXTERNAL_STORAGE is not treated as special below Android 11
            val needSpecialPermission = deniedPermission in SPECIAL_PERMISSIONS && !(Build.VERSION.SDK_INT < 30 && deniedPermission == "android.permission.MANAGE_EXTERNAL_STORAGE")
            // Example: on SDK 29, SYSTEM_ALERT_WINDOW counts as special, but
            // MANAGE_EXTERNAL_STORAGE alone does not, so that case takes the popup path. The loop
            // stops at the first special permission found.
            if (needSpecialPermission) {
                hasSpecialPermission = true
                break
            }
        }
        // Special permissions get no description popup; only the plain request action runs or is
        // offered.
        if (hasSpecialPermission) {
            val requestAction = RequestPermissionsAction(this, activity, allPermissions, callback)
            val deniedAction = DeniedPermissionsActionB(callback, deniedPermissions)
            // The dialog appears only when both flags are on; otherwise the action runs at once.
            if (this.openSettingsEnabled && this.showDialogEnabled) {
                ConfirmDialog(activity, extInfo.message, requestAction, deniedAction).show()
            } else {
                requestAction.invoke()
            }
        } else {
            val popupAction = ShowPopupAction(this, activity, allPermissions, callback, extInfo)
            val deniedAction = DeniedPermissionsAction(callback, deniedPermissions)
            if (this.openSettingsEnabled && this.showDialogEnabled) {
                ConfirmDialog(activity, extInfo.message, popupAction, deniedAction).show()
            } else {
                popupAction.invoke()
            }
        }
    }

    /**
     * Runs the system request; afterwards the popup goes (a) and the denied permissions are
     * reported (d), do-not-ask-again being those the system will no longer ask for. callback gets
     * the denied ones, an empty list when all were granted.
     */
    fun launch(activity: Activity, allPermissions: ArrayList<String>, callback: (List<String>) -> Unit) {
        PermissionHelper.ask(activity as FragmentActivity, allPermissions) {
            a(activity, allPermissions)
            // Permissions are rechecked one by one after the request, so the list holds only those
            // still missing.
            val denied = ArrayList(allPermissions.filter { !PermissionHelper.hasPermissions(activity, listOf(it)) })
            if (denied.isEmpty()) {
                callback(denied)
            } else {
                // doNotAskAgain is true only when no denied permission still warrants a rationale.
                // For example, two denials that both return false give true.
                d(activity, allPermissions, denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }, callback)
            }
        }
    }

    companion object {
        /** Permissions granted on a settings page of their own instead of the system dialog. */
        val SPECIAL_PERMISSIONS = listOf(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.REQUEST_INSTALL_PACKAGES",
        )
    }
}
