package app.watermark.callbacks

import app.permission.gate.PermissionGate
import com.quarolia.zsxc.watermark.WatermarkSaveActivity

/**
 * 水印保存操作处理器
 * 通过PermissionGate发起请求，并传入通过与拒绝时的回调
 */
class WatermarkSaveActionHandler(
    private val activity: WatermarkSaveActivity
) : () -> Unit {
    override fun invoke() {
        // Granting runs ResumeAction and refusing runs PermissionResultAction, both bound to this
        // activity.
        PermissionGate.request(
            activity = activity,
            permissionList = null,
            onGranted = ResumeAction(activity),
            onRefused = PermissionResultAction(activity)
        )
    }
}
