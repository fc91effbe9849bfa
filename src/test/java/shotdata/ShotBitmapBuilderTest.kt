/*
 * Builds grids from three solid 230 x 115 shots with ShotBitmapBuilder.build and checks the
 * result's size, sampled pixels in cells and gaps, the shift caused by a header, and null for no
 * shots. Native graphics mode makes getPixel return the colours actually drawn.
 */
package shotdata

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShotBitmapBuilderTest {
    private fun shot(color: Int) = Bitmap.createBitmap(230, 115, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private val shots = listOf(shot(Color.RED), shot(Color.GREEN), shot(Color.BLUE))

    @Test
    fun shotsAreLaidOutInColumnsAndRowsUnderTheHeader() {
        val context = RuntimeEnvironment.getApplication()
        // 230 wide, padding 10, spacing 10, 2 columns: cells of 100 x 50, 2 rows.
        val plain = ShotBitmapBuilder.build(context, HeadType.NONE.headValue, shots, 2, 10, 10, 10, Color.LTGRAY)!!
        assertEquals(230, plain.width)
        // Two rows of 50, with padding above and below and spacing between: 10+50+10+50+10 = 130.
        assertEquals(10 + 50 + 10 + 50 + 10, plain.height)
        // x 60 is the middle of the first cell (10 to 110), and y 35 the middle of the first row
        // (10 to 60). The second column spans 120 to 220, with its middle at 170.
        assertEquals(Color.RED, plain.getPixel(60, 35))
        assertEquals(Color.GREEN, plain.getPixel(170, 35))
        assertEquals(Color.BLUE, plain.getPixel(60, 95))
        assertEquals(Color.LTGRAY, plain.getPixel(170, 95)) // the empty fourth cell
        // x 115 falls in the 110 to 120 gap between the columns.
        assertEquals(Color.LTGRAY, plain.getPixel(115, 35)) // the spacing between columns

        val single = ShotBitmapBuilder.build(context, 0, shots, 1, 10, 10, 10, Color.LTGRAY)!!
        // One column gives cells 210 wide; keeping the 2:1 shape makes them 105 high, so the
        // height is 10 + 315 + 20 + 10 = 355.
        assertEquals(10 + 3 * 105 + 2 * 10 + 10, single.height)

        // The header template sits above the cells and pushes them down.
        val headed = ShotBitmapBuilder.build(context, HeadType.MEETING.headValue, shots, 2, 10, 10, 10, Color.LTGRAY)!!
        // The headed image is taken to exceed the plain one by the header plus one more spacing of
        // 10, so subtracting both leaves the header's height.
        val headerHeight = headed.height - plain.height - 10
        assert(headerHeight > 0)
        // The first cell's centre moves down by the header and the 10 below it.
        assertEquals(Color.RED, headed.getPixel(60, 35 + headerHeight + 10))
        assertNull(ShotBitmapBuilder.build(context, 0, emptyList(), 2, 10, 10, 10, Color.LTGRAY))
    }

}
