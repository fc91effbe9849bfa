/*
 * Builds the camera permission prompt as a PermissionExtInfo: a title string plus a message
 * formatted with the app name. The passed list is ignored.
 */
package app.home

import com.quarolia.zsxc.R
import com.quarolia.camera.home.HomeActivity
import permission.PermissionExtInfo

class CameraPermissionMessage(val activity: HomeActivity) :
    (List<*>) -> PermissionExtInfo {
    override fun invoke(p1: List<*>): PermissionExtInfo {
        val string = activity.getString(R.string.zsxc_app_c_p_t)
        val appName = activity.getString(R.string.zsxc_app_a_n)
        val string1 = activity.getString(2132018044, appName)
        return PermissionExtInfo(string, string1)
    }
}
