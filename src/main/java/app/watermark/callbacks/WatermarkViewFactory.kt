/*
 * Turns a WatermarkInfo into an image in two steps. createWatermarkView picks the view class for
 * the info's numeric type, fills it from the info and returns it. renderBitmap then measures that
 * view, pushes it toward a fixed height-to-width ratio and draws it into a bitmap. getThemeStyle
 * maps the same type codes to resource ids, and the object keeps no state between calls.
 */
package app.watermark.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import watermark.WatermarkInfo
import watermark.WatermarkMode
import watermark.PropertyType
import watermark.BaseWatermarkView
import watermark.AttendanceWatermarkView
import watermark.EngineeringWatermarkView
import watermark.WatermarkCustomView
import watermark.PropertyWatermarkView
import watermark.PatrolWatermarkView
import watermark.MeetingWatermarkView
import watermark.CoordinateWatermarkView
import watermark.CompleteWatermarkView
import watermark.BrandWatermarkView
import watermark.SimpleWatermarkView
import watermark.WatermarkClockView
import watermark.WatermarkCleaningView
import watermark.DeliveredWatermark

/**
 * 水印视图工厂
 * 用于根据水印信息创建对应类型的水印视图
 */
object WatermarkViewFactory {

    /**
     * 根据水印信息创建对应的水印视图
     * @param context 上下文
     * @param watermarkInfo 水印信息
     * @return 创建好的水印视图
     */
    fun createWatermarkView(context: Context, watermarkInfo: WatermarkInfo): BaseWatermarkView<*> {
        // Only the first Time property is used; its value is read as milliseconds. A missing, null
        // or non-numeric value, such as "abc", falls back to the current time.
        val timeProperty = watermarkInfo.properties.find { it.type == PropertyType.Time }
        val time = timeProperty?.value?.toLongOrNull() ?: System.currentTimeMillis()
        // Every view built here gets SIMPLE mode, except type 8, whose constructor takes no mode.
        val watermarkMode = WatermarkMode.SIMPLE

        // Codes 0 to 13 are accepted. Any other code, such as 14 or -1, throws
        // IllegalArgumentException instead of returning a default view.
        val watermarkView = when (watermarkInfo.type) {
            0 -> AttendanceWatermarkView(context, time, watermarkMode)
            1 -> EngineeringWatermarkView(context, time, watermarkMode)
            2 -> WatermarkCustomView(context, time, watermarkMode)
            3 -> PropertyWatermarkView(context, time, watermarkMode)
            4 -> PatrolWatermarkView(context, time, watermarkMode)
            // 基础水印 (5) has no view of its own: the attendance layout draws it, as on the suit.
            5 -> AttendanceWatermarkView(context, time, watermarkMode)
            6 -> MeetingWatermarkView(context, time, watermarkMode)
            7 -> CoordinateWatermarkView(context, time, watermarkMode)
            8 -> CompleteWatermarkView(context, time)
            9 -> BrandWatermarkView(context, time, watermarkMode)
            10 -> SimpleWatermarkView(context, time, watermarkMode)
            11 -> WatermarkClockView(context, time, watermarkMode)
            12 -> WatermarkCleaningView(context, time, watermarkMode)
            13 -> DeliveredWatermark(context, time, watermarkMode)
            
            else -> throw IllegalArgumentException("Unknown watermark type: ${watermarkInfo.type}")
        }
        
        // Filling the view here means callers always receive a view already loaded with
        // watermarkInfo's properties.
        watermarkView.applyWatermarkInfo(watermarkInfo)
        return watermarkView
    }

    /**
     * 将水印视图渲染为Bitmap
     * @param watermarkView 水印视图
     * @return 渲染结果Bitmap
     */
    fun renderBitmap(watermarkView: BaseWatermarkView<*>): Bitmap {
        // A first pass with UNSPECIFIED specs lets the view report its natural size with no
        // limits.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        watermarkView.measure(widthMeasureSpec, heightMeasureSpec)

        var width = watermarkView.measuredWidth
        var height = watermarkView.measuredHeight
        // The ratio uses float division, so a zero width gives infinity or NaN rather than an
        // exception; the size check below returns before that value is used.
        val currentRatio = height.toFloat() / width.toFloat()
        val targetRatio = 1.244186f

        if (width <= 0 || height <= 0) {
            // A view with no measurable size yields a blank 200 by 200 bitmap, because
            // createBitmap rejects a zero width or height.
            return Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        }

        when {
            // Too wide for the target: a 300 by 200 view has ratio 0.667, so its height is capped
            // at 300 × 1.244186 = 373 and the view is measured again. AT_MOST only caps the size,
            // so the view may stay shorter than that.
            currentRatio < targetRatio -> {
                val targetHeight = width * targetRatio
                watermarkView.measure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(targetHeight.toInt(), View.MeasureSpec.AT_MOST)
                )
                width = watermarkView.measuredWidth
                height = watermarkView.measuredHeight
            }
            // Too tall: a 100 by 200 view has ratio 2, so its width is capped at 200 ÷ 1.244186 =
            // 160 with height left unspecified. An exact match skips both branches and keeps the
            // first measurement.
            currentRatio > targetRatio -> {
                val targetWidth = height / targetRatio
                watermarkView.measure(
                    View.MeasureSpec.makeMeasureSpec(targetWidth.toInt(), View.MeasureSpec.AT_MOST),
                    heightMeasureSpec
                )
                width = watermarkView.measuredWidth
                height = watermarkView.measuredHeight
            }
        }

        // Layout at the origin with the final measured size must come before draw so the view has
        // bounds. The bitmap is exactly that size with an alpha channel, so unpainted areas stay
        // transparent.
        watermarkView.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        watermarkView.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 根据水印类型获取名称字符串资源
     * @param theme 水印类型
     * @return 字符串资源ID
     */
    fun getThemeStyle(theme: Int): Int {
        // Uses the same 0 to 13 type codes as createWatermarkView, but any other code returns one
        // shared fallback id rather than throwing.
        return when (theme) {
            0 -> 2132018005
            1 -> 2132018063
            2 -> 2132018050
            3 -> 2132018124
            4 -> 2132018057
            5 -> 2132018020
            6 -> 2132018102
            7 -> 2132018052
            8 -> 2132018174
            9 -> 2132018024
            10 -> 2132018180
            11 -> 2132018039
            12 -> 2132018156
            13 -> 2132017254
            else -> 2132018191
        }
    }
}
