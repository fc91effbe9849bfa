/*
 * Builds the title and message shown before permissions are requested. The title is always the
 * same string; the message depends on which permission groups appear in the list.
 */
package app.home

import com.quarolia.zsxc.R
import com.quarolia.camera.home.HomeActivity
import permission.PermissionExtInfo
import permission.PermissionHelper

// 按请求中包含的权限组合生成说明文案
class PermissionRationaleLambda(private val activity: HomeActivity) : (List<String>) -> PermissionExtInfo {
    override fun invoke(list: List<String>): PermissionExtInfo {
        val that = activity
        val applicationName = that.getString(R.string.zsxc_app_a_n)
        val permissionTitle = that.getString(R.string.zsxc_app_s_p_t)
        // Each flag is true if at least one permission from its group is in the requested list.
        val cam = PermissionHelper.cameraPermissions.any { list.contains(it) }
        val loc = PermissionHelper.locationPermissions.any { list.contains(it) }
        val phone = PermissionHelper.phonePermissions.any { list.contains(it) }
        // Combined cases are checked first, so order matters. For example, a camera plus a
        // location permission without a phone one skips the three-way case and matches the second
        // branch. A list matching no group gives an empty message.
        val permissionMessage = when {
            cam && loc && phone -> that.getString(R.string.f_p_k_ans3, applicationName)
            cam && loc -> that.getString(R.string.f_p_k_ans2, applicationName)
            cam && phone -> that.getString(R.string.f_p_k_ans_4_c_p, applicationName)
            loc && phone -> that.getString(R.string.f_p_k_ans1, applicationName)
            cam -> that.getString(R.string.f_p_k_a_c, applicationName)
            loc -> that.getString(R.string.f_p_k_a, applicationName)
            phone -> that.getString(R.string.f_p_k_ans_p, applicationName)
            else -> ""
        }
        return PermissionExtInfo(permissionTitle, permissionMessage)
    }
}
