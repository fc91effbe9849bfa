/*
 * Tracks the size, position and display state of a draggable watermark inside the rectangle held
 * in config.range. updateRange sets that rectangle and derives maxWidth from it; clampPosition
 * then keeps the watermark inside it.
 */
package app.watermark.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View

internal class WatermarkDragHelper(
    context: Context,
    val contentView: View,
    val config: WatermarkConfig,
) {
    var bitmap: Bitmap? = null
    var width = 0F
    var height = 0F
    var scale = 0F
    var offsetX = 0F
    var positionX = 0F
    var positionY = 0F
    var locked = false
    var visible = false
    var dragging = false
    var rotation: Int = 0
    var alpha: Int = 0
    var maxWidth: Int = 10
    var orientation: ScreenOrientation = ScreenOrientation.PORTRAIT

    fun updateRange(range: RectF) {
        // The range is copied into the config's own RectF, so every helper sharing this config
        // sees the change.
        config.range.set(range)
        // maxWidth is the range width times rectF.bottom, e.g. width 1000 with bottom 0.036 gives
        // 36.
        maxWidth = (config.range.width() * config.rectF.bottom).toInt()
    }

    /**
     * Left and top are checked before right and bottom, so a watermark wider than the range ends
     * up with positionX below left, e.g. range 0 to 100, width 120, positionX 10 gives -20.
     */
    fun clampPosition() {
        config.range.run {
            if (positionX < this.left) {
                positionX = this.left
            }
            if (positionY < this.top) {
                positionY = this.top
            }
            if (positionX + this@WatermarkDragHelper.width > this.right) {
                positionX = this.right - this@WatermarkDragHelper.width
            }
            if (positionY + this@WatermarkDragHelper.height > this.bottom) {
                positionY = this.bottom - this@WatermarkDragHelper.height
            }
        }
    }
}
