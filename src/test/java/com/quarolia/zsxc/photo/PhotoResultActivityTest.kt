package com.quarolia.zsxc.photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ad.AdScene
import app.ad.StateHolder
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.watermark.AppUnderTest
import com.quarolia.zsxc.watermark.AppUnderTest.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoResultActivityTest {
    /** Job 23: the result page sizes the photo by its aspect, shares it through a chooser and posts the back ad on close. */
    @Test
    fun showsSharesAndClosesTheResult() {
        AppUnderTest.consented()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "shot.png")
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val homePage = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homePage.get()
        PhotoResultActivity.Launcher.start(home, Uri.fromFile(photo), false)
        homePage.pause().stop()
        val intent = shadowOf(home).nextStartedActivity
        val page = Robolectric.buildActivity(PhotoResultActivity::class.java, intent).setup().get()
        idle()

        val params = page.binding.imageTwo.layoutParams as ConstraintLayout.LayoutParams
        assertEquals("400:300", params.dimensionRatio)
        assertEquals(0.9f, params.matchConstraintPercentWidth)
        // An unpaid user sees the VIP flag.
        assertEquals(View.VISIBLE, page.binding.tvTopVipFlag.visibility)

        page.binding.clShare.performClick()
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals("${app.packageName}.XuanhuFileProvider", stream.authority)
        assertTrue(send.type!!.startsWith("image/"))

        page.binding.imageOne.performClick()
        assertTrue(page.isFinishing)
        assertEquals(AdScene.BACK_PHOTO_RESULT_AD, StateHolder.stateLiveData.value)
    }
}
