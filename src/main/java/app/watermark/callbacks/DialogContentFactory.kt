/*
 * Builds the title and description shown when permission is requested from the watermark save
 * screen. The description string is formatted with the app name read from a resource id. The
 * permission list passed in is never read, so every request gets the same text.
 */
package app.watermark.callbacks

import com.quarolia.zsxc.R
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import permission.PermissionExtInfo

/**
 * 对话框内容工厂
 * 用于提供权限请求对话框的标题和说明内容
 */
class DialogContentFactory(
    private val activity: WatermarkSaveActivity
) : (List<*>) -> PermissionExtInfo {
    override fun invoke(permission: List<*>): PermissionExtInfo {
        val context = activity
        val title = context.getString(R.string.zsxc_app_l_p_t)
        val appName = context.getString(2132018008)
        val desc = context.getString(R.string.wm_qr_need_permission_desc, appName)
        return PermissionExtInfo(title, desc)
    }
}
