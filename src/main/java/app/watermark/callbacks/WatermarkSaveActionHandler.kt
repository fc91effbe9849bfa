/*
 * Runs the save screen's action through PermissionGate with no explicit permission list. Separate
 * RefreshActivityAction instances are given as the granted and refused callbacks.
 */
package app.watermark.callbacks

import gate.PermissionGate
import com.quarolia.zsxc.watermark.WatermarkSaveActivity

/**
 * 水印保存操作处理器
 * 通过PermissionGate发起请求，并传入通过与拒绝时的回调
 */
class WatermarkSaveActionHandler(
    private val activity: WatermarkSaveActivity
) : () -> Unit {
    override fun invoke() {
        // Granted or refused, the watermark's location is refreshed.
        PermissionGate.request(
            activity = activity,
            permissionList = null,
            onGranted = RefreshActivityAction(activity),
            onRefused = RefreshActivityAction(activity)
        )
    }
}
