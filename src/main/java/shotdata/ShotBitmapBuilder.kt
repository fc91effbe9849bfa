package shotdata

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

/**
 * Composes the continuous shots into one collage: the header layout (if any) on top, then the
 * shots row by row in `columns` columns, on a `bgColor` background. The collage is as wide as the
 * first shot; every cell keeps that shot's aspect ratio.
 */
object ShotBitmapBuilder {

    fun build(
        context: Context,
        headLayout: Int,
        shots: List<Bitmap>,
        columns: Int,
        hSpacing: Int,
        vSpacing: Int,
        padding: Int,
        bgColor: Int
    ): Bitmap? {
        val first = shots.firstOrNull() ?: return null
        val width = first.width
        val cellWidth = (width - 2 * padding - (columns - 1) * hSpacing) / columns
        val cellHeight = cellWidth * first.height / first.width
        val rows = (shots.size + columns - 1) / columns

        val header = if (headLayout != 0) {
            LayoutInflater.from(context).inflate(headLayout, null, false).apply {
                measure(
                    View.MeasureSpec.makeMeasureSpec(width - 2 * padding, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                layout(0, 0, measuredWidth, measuredHeight)
            }
        } else null
        val headerHeight = header?.let { it.measuredHeight + vSpacing } ?: 0

        val height = 2 * padding + headerHeight + rows * cellHeight + (rows - 1) * vSpacing
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(bgColor)
        header?.let {
            canvas.save()
            canvas.translate(padding.toFloat(), padding.toFloat())
            it.draw(canvas)
            canvas.restore()
        }
        shots.forEachIndexed { i, shot ->
            val left = padding + (i % columns) * (cellWidth + hSpacing)
            val top = padding + headerHeight + (i / columns) * (cellHeight + vSpacing)
            canvas.drawBitmap(shot, null, Rect(left, top, left + cellWidth, top + cellHeight), null)
        }
        return result
    }
}
