package permission

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.quarolia.zsxc.permission.ShowPopupWindow3
import dialog.ConfirmDialog
import p5.b0_2
import p5.d0_2
import p5.f
import p5.g
import p5.h_2
import p5.i_2
import p5.z_2

/**
 * Requests permissions and explains them first. The confirm dialog appears only when
 * openSettingsEnabled and showDialogEnabled are both true.
 */
class PermissionRequestHandler(
    val describeDeniedPermissions: (List<String>) -> PermissionExtInfo,
    val openSettingsEnabled: Boolean, val showDialogEnabled: Boolean
) :
    g {
    var popupWindow: PopupWindow? = null
    /**
     * Created on first use and bound to the main looper, so posted popup work runs on the UI
     * thread.
     */
    val handler: Lazy<Handler?> = lazy {
        Handler(
            Looper.getMainLooper()
        )
    }
    /**
     * popupVisible decides whether a pending delayed popup may still appear. popupShown records
     * that it actually appeared.
     */
    var popupVisible = false
    var popupShown = false
    var lifecycleObserver: ShowPopupWindow3? = null
    /**
     * Clearing popupVisible first stops a popup that was posted but has not run yet from
     * appearing.
     */
    override fun a(activity: Activity, allPermissions: ArrayList<String>) {
        this.popupVisible = false
        this.dismiss2(activity)
    }

    fun dismiss2(activity: Activity) {
        if (this.popupWindow != null) {
            this.popupWindow!!.dismiss()
        }
        if (this.lifecycleObserver != null) {
            (activity as? LifecycleOwner)?.lifecycle?.removeObserver(this.lifecycleObserver!!)
        }
    }

    override fun d(
        activity: Activity,
        allPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>,
        doNotAskAgain: Boolean,
        callback: f?
    ) {
        if (callback != null) {
            callback.a(deniedPermissions)
        }
        // Settings open only for permissions denied with do-not-ask-again, when no description
        // popup appeared this round.
        if (doNotAskAgain && !this.popupShown && this.openSettingsEnabled) {
            val intent = b0_2.h(activity, deniedPermissions)
            d0_2.c(
                d0_2.b_2(activity),
                intent,
                1025
            )
        }
    }

    fun requestPermissions(activity: Activity, allPermissions: ArrayList<String>, callback: AdEventListener) {
        val deniedPermissions: MutableList<String> = ArrayList()
        for (permission in allPermissions) {
            val permissionList = ArrayList<String>()
            permissionList.addAll(b0_2.b(permission))
            if (!i_2.a(
                    activity,
                    permissionList
                )
            ) {
                deniedPermissions.add(permission)
            }
        }
        // If everything is already granted, the request runs with no dialog or popup.
        if (deniedPermissions.isEmpty()) {
            z_2.a(activity, allPermissions, this, callback)
            return
        }
        val extInfo = this.describeDeniedPermissions(deniedPermissions)
        var hasSpecialPermission = false
        // Stops at the first permission that needs special handling.
        for (deniedPermission in deniedPermissions) {
            // MANAGE_EXTERNAL_STORAGE is not treated as special below Android 11
            val needSpecialPermission = h_2.c(
                deniedPermission
            ) && !(Build.VERSION.SDK_INT < 30 && deniedPermission == "android.permission.MANAGE_EXTERNAL_STORAGE")
            if (needSpecialPermission) {
                hasSpecialPermission = true
                break
            }
        }
        // The special path requests directly and skips the delayed description popup.
        if (hasSpecialPermission) {
            val requestAction = RequestPermissionsAction(this, activity, allPermissions, callback)
            val deniedAction = DeniedPermissionsActionB(callback, deniedPermissions)
            // Without both flags, the chosen action runs immediately.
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
}
