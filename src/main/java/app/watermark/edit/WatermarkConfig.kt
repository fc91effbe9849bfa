/*
 * Holds the layout scales and rectangles for a draggable watermark.
 */
package app.watermark.edit

import android.graphics.RectF

internal data class WatermarkConfig(
    val widthScale: Float,
    val aspectScale: Float,
    val bottomPaddingSale: Float,
    val rectF: RectF,
    val range: RectF,
    val changeScale: Boolean,
) {
    /**
     * This shorthand fixes widthScale 0.6, aspectScale 2.5, bottomPaddingSale 0.2 and changeScale
     * false.
     */
    constructor(rectF: RectF, range: RectF) : this(0.6F, 2.5F, 0.2F, rectF, range, false)
}
