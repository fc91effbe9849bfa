package com.quarolia.zsxc.photo

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ad.AdScene
import app.ad.StateHolder
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.watermark.*
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.robolectric.*
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoResultActivityTest {
    @After fun closePages() = closeAll()

    /** The result page shows the photo, sized by its aspect, shares it through a chooser and posts the back ad on close. */
    @Test
    fun showsSharesAndClosesTheResult() {
        consented()
        val homePage = start(HomeActivity::class.java)
        val home = homePage.get()
        PhotoResultActivity.Launcher.start(home, Uri.fromFile(photo("shot.png", 400, 300)), false)
        homePage.pause().stop()
        val page = start(PhotoResultActivity::class.java, shadowOf(home).nextStartedActivity).get()
        // Glide loads the photo on its own threads.
        until { page.binding.imageTwo.drawable != null }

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
        // A file goes out through the app's FileProvider.
        assertEquals("${app.packageName}.XuanhuFileProvider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        assertTrue(send.type!!.startsWith("image/"))

        val scenes = mutableListOf<AdScene?>()
        StateHolder.stateLiveData.observeForever { scenes += it }
        page.binding.imageOne.performClick()
        assertTrue(page.isFinishing)
        assertTrue(AdScene.BACK_PHOTO_RESULT_AD in scenes)
    }
}
