/*
 * Holds shared WatermarkConfig instances, one per layout kind. Each instance has its own range
 * RectF, which WatermarkDragHelper.updateRange changes in place. Because this is a singleton, that
 * range stays set between uses.
 */
package app.watermark.edit

import android.graphics.RectF

internal object WatermarkPresets {
    /**
     * RectF takes left, top, right, bottom, so this gives left 0.036, top 0.5, right 0 and bottom
     * 0.036; bottom feeds maxWidth in updateRange.
     */
    val defaultConfig = WatermarkConfig(RectF(0.036F, 0.5F, 0.0F, 0.036F), RectF())
    val tallConfig = WatermarkConfig(RectF(0.036F, 0.6F, 0.0F, 0.036F), RectF())
    val centerConfig = WatermarkConfig(RectF(0.036F, 0.5F, 0.0F, 0.036F), RectF())
    val lowConfig = WatermarkConfig(RectF(0.036F, 0.65F, 0.0F, 0.036F), RectF())
    val leftConfig = WatermarkConfig(RectF(0.036F, 0.5F, 0.0F, 0.036F), RectF())
    val rightConfig = WatermarkConfig(RectF(0.036F, 0.5F, 0.0F, 0.036F), RectF())

    /**
     * The scaled presets use full width, an aspect near 4/3 and changeScale true, with an all-zero
     * rectF, so updateRange gives them maxWidth 0.
     */
    val scaledConfigOne =
        WatermarkConfig(1.0F, 1.3333334F, 0.1F, RectF(0.0F, 0.0F, 0.0F, 0.0F), RectF(), true)
    val scaledConfigTwo =
        WatermarkConfig(1.0F, 1.3333334F, 0.1F, RectF(0.0F, 0.0F, 0.0F, 0.0F), RectF(), true)
    val scaledConfigThree =
        WatermarkConfig(1.0F, 1.3333334F, 0.1F, RectF(0.0F, 0.0F, 0.0F, 0.0F), RectF(), true)

    val topConfig = WatermarkConfig(RectF(0.036F, 0.5F, 0.0F, 0.036F), RectF())
    val bottomConfig = WatermarkConfig(RectF(0.036F, 0.5F, 0.0F, 0.036F), RectF())
    val startConfig = WatermarkConfig(RectF(0.036F, 0.5F, 0.0F, 0.036F), RectF())
    val endConfig = WatermarkConfig(RectF(0.036F, 0.5F, 0.0F, 0.036F), RectF())
    val fallbackConfig =
        WatermarkConfig(RectF(0.036F, 0.5F, 0.0F, 0.036F), RectF())
}
