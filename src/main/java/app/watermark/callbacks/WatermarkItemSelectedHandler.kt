/*
 * Forwards a chosen Watermark item's type to onWatermarkSelected, with null in place of watermark
 * data.
 */
package app.watermark.callbacks

import com.quarolia.zsxc.watermark.AllTemplatesFragment

/**
 * 水印项选择处理器
 * 用于处理Watermark选择后的回调逻辑
 */
class WatermarkItemSelectedHandler(
    private val fragment: AllTemplatesFragment
) : (Watermark) -> Unit {
    override fun invoke(watermark: Watermark) {
        fragment.onWatermarkSelected?.invoke(watermark.type, null)
    }
}
