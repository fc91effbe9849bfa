/*
 * Builds the rationale for a list of permissions. It checks whether the list includes any camera
 * or location permission, then picks a message for camera, location or both, formatted with the
 * app name.
 */
package app.home

import com.quarolia.zsxc.R
import com.quarolia.camera.home.HomeActivity
import permission.PermissionExtInfo
import permission.PermissionHelper

class PermissionRationaleMessage(val activity: HomeActivity) :
    (List<String>) -> PermissionExtInfo {
    override fun invoke(info: List<String>): PermissionExtInfo {
        val appName = activity.getString(R.string.zsxc_app_a_n)
        val title = activity.getString(R.string.zsxc_app_s_p_t)
        val hasCamera = PermissionHelper.cameraPermissions.any { info.contains(it) }
        val hasLocation = PermissionHelper.locationPermissions.any { info.contains(it) }
        // With neither group present the message is empty, e.g. for a list holding only unrelated
        // permissions.
        val msg = when {
            hasCamera && hasLocation -> activity.getString(2132018053, appName)
            hasCamera -> activity.getString(2132018044, appName)
            hasLocation -> activity.getString(2132018214, appName)
            else -> ""
        }
        return PermissionExtInfo(title, msg)
    }
}
