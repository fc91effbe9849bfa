/*
 * Custom view that tiles a watermark string across itself on a rotated canvas as a preview. Text,
 * alpha, colour, size and rotation live in a Paint and fields; each setter changes one of them and
 * calls invalidate. onDraw then rebuilds the whole grid from the current width and height. A
 * parity test between a column counter and a running row counter decides which grid positions get
 * text.
 */
package app.watermark.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.picker.ui.DisplayUtils
import com.quarolia.zsxc.R

class WatermarkPreviewView(
    context: Context
) : View(context, null, 0) {
    // 默认水印文本，从字符串资源获取
    private var watermarkText = context.getString(R.string.screen_water_hint)
    // 画笔用于绘制水印文字
    private val paint = Paint().apply {
        color = Color.WHITE          // 文字颜色
        isAntiAlias = true           // 抗锯齿
        textSize = DisplayUtils.dpToPx(context, 14f).toFloat()  // 14dp 转换为像素
        alpha = 153                  // 60% 透明度
        // With centre alignment, each drawText x marks the middle of the string, not its left
        // edge.
        textAlign = Paint.Align.CENTER
    }
    // 水印旋转角度（默认-30度）
    private var rotation = -30f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // 将旋转角度转换为弧度
        val angle = Math.toRadians(30.0)
        val width = width
        val height = height
        
        // 保存画布状态
        canvas.save()
        // 旋转画布，水印会呈现倾斜效果
        canvas.rotate(rotation)
        
        // 计算文字尺寸
        val textWidth = paint.measureText(watermarkText)
        // This is the line height, used as the top margin and, multiplied by 3.1, as the vertical
        // step.
        val textHeight = paint.descent() - paint.ascent()
        
        // 计算旋转后的偏移量
        val radians = Math.abs(rotation) * Math.PI / 180.0
        // The absolute value makes -30 and 30 span the same area; cos 30° ≈ 0.866.
        val cosValue = kotlin.math.cos(radians)
        
        // 调整偏移量
        val xOffset = (cosValue * width + textWidth).toInt()
        
        // 计算起始坐标
        val startX = -xOffset
        val startY = -textHeight.toInt()
        
        // 计算结束坐标
        val endX = xOffset
        // Example for a 1080×1920 view at -30°: height/cos gives 2217 and the diagonal gives 2202,
        // so rows run down to 2202.
        val endY = kotlin.math.min(height / cosValue, kotlin.math.hypot(width.toDouble(), height.toDouble())).toInt()

        // Length/3 picks the column spacing. Seven characters give 2.33, which falls in 2..3, so
        // columns are 1.6 text widths apart. The ranges share endpoints, so exactly 2 matches the
        // earlier 1..2 branch. Texts over 15 characters fall back to 2.0.
        val remainder = watermarkText.length / 3f
        val stepIncrement = when {
            remainder < 1f -> textWidth * 2.0f
            remainder in 1f..2f -> textWidth * 1.8f
            remainder in 2f..3f -> textWidth * 1.6f
            remainder in 3f..4f -> textWidth * 1.4f
            remainder in 4f..5f -> textWidth * 1.2f
            else -> textWidth * 2.0f
        }
        
        // 循环绘制水印
        var columnIndex = -1
        // 行计数在各列之间连续累加
        var rowIndex = -1
        // Kotlin's step needs a positive value, so the text size must keep both the text width and
        // 3.1 line heights at 1 px or more.
        for (x in startX..endX step stepIncrement.toInt()) {
            columnIndex++
            // 每隔一行绘制一次，形成交错效果
            for (y in startY..endY step (textHeight * 3.1).toInt()) {
                // rowIndex is not reset per column. With 4 rows, column 0 draws slots 0 and 2, and
                // column 1 (counters 4–7) draws slots 1 and 3. With an odd row count, every column
                // draws the same slots.
                rowIndex++
                if (columnIndex % 2 == rowIndex % 2) {
                    canvas.drawText(watermarkText, x.toFloat(), y.toFloat(), paint)
                }
            }
        }
        
        // 恢复画布状态
        canvas.restore()
    }

    fun setWatermarkText(text: String) {
        // 当内容为空时使用默认提示文字
        watermarkText = if (text.isEmpty()) {
            context.getString(R.string.screen_water_hint)
        } else {
            text
        }
        invalidate()
    }

    fun setWatermarkAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidate()
    }

    /**
     * Paint.setColor also replaces alpha with the colour's own alpha byte, so this overrides any
     * earlier setWatermarkAlpha.
     */
    fun setWatermarkColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setWatermarkTextSize(size: Float) {
        // The size is in pixels, not dp, unlike the 14dp default.
        paint.textSize = size
        invalidate()
    }

    fun setWatermarkRotation(angle: Float) {
        // The angle is in degrees and goes to canvas.rotate around the view's top-left corner;
        // positive values turn clockwise.
        rotation = angle
        invalidate()
    }
}
