/*
 * Forwards a chosen WatermarkData to the fragment's onWatermarkSelected callback, passing its type
 * alongside the data itself.
 */
package app.watermark.callbacks

import app.watermark.model.WatermarkData
import com.quarolia.zsxc.watermark.AllTemplatesFragment

/**
 * 水印数据选择处理器
 * 用于处理WatermarkData选择后的回调逻辑
 */
class WatermarkDataSelectedHandler(
    private val fragment: AllTemplatesFragment
) : (WatermarkData) -> Unit {
    override fun invoke(watermarkData: WatermarkData) {
        fragment.onWatermarkSelected?.invoke(watermarkData.type, watermarkData)
    }
}
