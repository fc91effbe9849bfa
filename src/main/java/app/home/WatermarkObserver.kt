/*
 * Reacts to new watermark data. If data is present and the use-last-mark preference is on (default
 * true), it selects that watermark type; otherwise it selects type 0 with no info. It then
 * schedules a location refresh and records the current watermark with a timestamp.
 */
package app.home

import androidx.lifecycle.Observer
import app.location.AppPrefs
import com.quarolia.camera.home.HomeActivity
import com.quarolia.camera.home.HomeViewModel
import app.watermark.entity.FilterEntity
import app.watermark.model.WatermarkData

class WatermarkObserver(val activity: HomeActivity) : Observer<WatermarkData?> {
    override fun onChanged(data: WatermarkData?) {
        val config = data?.let { AppPrefs.getInstance(activity) }
        if (data != null && config?.let { it.getBoolean(it.useLastMarkKey, true) } == true) {
            val info = data.toWatermarkInfo()
            val type = info.type
            activity.binding.watermarkSuit.selectWatermarkType(type, info)
            // Type 11 additionally triggers a server time sync.
            if (type == 11) {
                HomeViewModel.getInstance().syncServerTime()
            }
        } else {
            activity.binding.watermarkSuit.selectWatermarkType(0, null)
        }
        activity.binding.watermarkSuit.post { activity.updateLocationWatermark() }
        val watermarkInfo = activity.binding.watermarkSuit.watermarkInfo
        activity.watermarkData = FilterEntity(watermarkInfo, System.currentTimeMillis())
    }
}
