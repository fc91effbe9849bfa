/*
 * Puts a SimpleWatermarkView into a WaterMarkShowAreaView sized 600 by 800 and checks four
 * behaviours in order: where the watermark is first placed, that a drag moves it without counting
 * as a tap, that getBitmap draws it where it now stands, and where it goes when turned 90 degrees.
 * Native graphics mode lets the captured bitmap hold real pixels. Each step builds on where the
 * previous one left the watermark.
 */
package com.quarolia.zsxc.watermark.ui

import android.app.Activity
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.watermark.edit.ScreenOrientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import watermark.BaseWatermarkView
import watermark.SimpleWatermarkView

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaterMarkShowAreaViewTest {
    /**
     * Down time and event time are the same, and 0 is the meta state, so each event stands alone.
     */
    private fun touch(area: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun dragsTheWatermarkTurnsItAndCapturesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val area = WaterMarkShowAreaView(activity)
        val mark = SimpleWatermarkView(activity, System.currentTimeMillis())
        area.setWatermarkView(mark)
        // Exact measure specs fix the area at 600 by 800, whatever the host activity's window
        // size.
        area.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        area.layout(0, 0, 600, 800)
        assertTrue(mark.width > 0 && mark.height > 0)
        // It starts in the lower left corner, 3.6% of the width from the edges.
        val margin = 600 * 0.036f
        assertEquals(margin, mark.translationX, 1f)
        // Lower left corner: y = 800 − height − 21.6.
        assertEquals(800 - mark.height - margin, mark.translationY, 1f)

        // Dragged up by 200 px it follows the finger, and a drag is no tap.
        val taps = mutableListOf<BaseWatermarkView<*>>()
        area.clickListener = { taps += it }
        val x = mark.translationX + 5
        val y = mark.translationY + 5
        // The finger goes down 5 px inside the watermark and moves 200 px up in two steps. That
        // movement makes the release a drag, not a tap.
        touch(area, MotionEvent.ACTION_DOWN, x, y)
        touch(area, MotionEvent.ACTION_MOVE, x, y - 100)
        touch(area, MotionEvent.ACTION_MOVE, x, y - 200)
        touch(area, MotionEvent.ACTION_UP, x, y - 200)
        assertEquals(800 - mark.height - margin - 200, mark.translationY, 1f)
        assertTrue(taps.isEmpty())
        // A press and release with no movement counts as a tap and reports the watermark to
        // clickListener once.
        touch(area, MotionEvent.ACTION_DOWN, x, y - 200)
        touch(area, MotionEvent.ACTION_UP, x, y - 200)
        assertEquals(listOf<BaseWatermarkView<*>>(mark), taps)

        // The capture holds the watermark where it now stands, and nothing elsewhere.
        val bitmap = area.getBitmap()!!
        // Counts pixels more than half opaque inside the watermark's bounds. At least one must be
        // drawn.
        var drawn = 0
        for (px in mark.translationX.toInt() until (mark.translationX + mark.width).toInt()) {
            for (py in mark.translationY.toInt() until (mark.translationY + mark.height).toInt()) {
                if (Color.alpha(bitmap.getPixel(px, py)) > 128) drawn++
            }
        }
        assertTrue(drawn > 0)
        // The top-right pixel, away from the watermark on the left, must stay fully transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(599, 10)))

        // Turned to the right it goes to the lower right corner, standing upright to the user.
        area.screenOrientation = ScreenOrientation.LANDSCAPE_RIGHT
        area.refreshLayout()
        area.setDegrees(90f)
        // The area reports +90 degrees while the watermark turns −90, so it stands upright to the
        // user.
        assertEquals(-90f, mark.rotation)
        assertEquals(90f, area.degrees)
        // Once rotated, the visual width and height swap. The centre therefore sits margin +
        // height/2 from the right edge and margin + width/2 from the bottom edge, for example x =
        // 600 − 21.6 − height/2.
        assertEquals(600 - margin - mark.height / 2f, mark.translationX + mark.width / 2f, 1f)
        assertEquals(800 - margin - mark.width / 2f, mark.translationY + mark.height / 2f, 1f)
    }
}
