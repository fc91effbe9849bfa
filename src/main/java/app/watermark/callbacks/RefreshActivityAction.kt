/*
 * Wraps the save activity's refreshWatermarkLocation call as a no-argument function so it can be
 * passed wherever a callback is expected.
 */
package app.watermark.callbacks

import com.quarolia.zsxc.watermark.WatermarkSaveActivity

/**
 * 刷新活动操作
 * 用于重新加载水印信息
 */
class RefreshActivityAction(
    private val activity: WatermarkSaveActivity
) : () -> Unit {
    override fun invoke() {
        activity.refreshWatermarkLocation()
    }
}
