/*
 * Renders a GLCameraView under native graphics with the LATTE filter, adds a BitmapFilter holding
 * a 20 by 30 red sticker, and triggers one capture by setting the renderer's capturing flag. After
 * the main looper idles, the test expects the flag cleared, a full-view bitmap passed to
 * onCaptured, and a non-empty file at outputPath. outputPath and onCaptured are set before
 * capturing, because the capture runs during that idle.
 */
package com.renmerix.opengl.camerax

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import glfilter.FilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GLCameraViewTest {
    @Test
    fun captureDrawsTheSticker() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = GLCameraView(activity)
        activity.setContentView(view)
        // The idle lets the view attach and get its size before the filter is set.
        shadowOf(Looper.getMainLooper()).idle()
        view.setFilter(FilterType.LATTE)
        assertEquals(FilterType.LATTE, view.renderer.filterType)

        // The watermark sticker covers the left half of the frame.
        val sticker = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // prepare runs before the sticker filter is added to the renderer's filters list.
        view.renderer.prepare()
        view.renderer.filters.add(BitmapFilter(context).apply { bitmap = sticker; width = 20; height = 30 })
        val out = File(context.cacheDir, "shot.jpg")
        var captured: Bitmap? = null
        view.renderer.outputPath = out.absolutePath
        view.renderer.onCaptured = { captured = it }
        // Setting capturing asks the renderer for a capture. The next idle performs it, and it
        // clears the flag afterwards.
        view.renderer.capturing = true
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.renderer.capturing)
        assertEquals(view.width, captured!!.width)
        assertEquals(view.height, captured!!.height)
        // (5, 15) lies inside the sticker's 20 by 30 area, so it reads red. A point 5 px from the
        // right edge reads black.
        assertEquals(Color.RED, captured!!.getPixel(5, 15))
        assertEquals(Color.BLACK, captured!!.getPixel(view.width - 5, 15))
        assertTrue(out.length() > 0)
    }
}
