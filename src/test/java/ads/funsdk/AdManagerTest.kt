package ads.funsdk

import adcore.AdCallback
import android.app.Activity
import android.app.Application
import com.quarolia.zsxc.ad.BestAdManager
import com.quarolia.zsxc.ad.FallbackAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    private fun config(enabled: Boolean) = AdConfig("app", null, BestAdEventListener(),
        object : EnableChecker { override fun isEnable() = enabled }, false, emptyList())

    @After
    fun reset() {
        AdSdk.config = null
    }

    @Test
    fun remoteSwitchGatesInterstitials() {
        assertTrue(AdManager.canShowInterstitial())
        AdSdk.config = config(false)
        assertFalse(AdManager.isAdAllowed())
        assertFalse(AdManager.canShowInterstitial())
        AdSdk.config = config(true)
        assertTrue(AdManager.canShowInterstitial())
    }

    @Test
    fun bestPriceSkipsSlotsThatAreNotLoaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals("", AdManager.selectHighestPriceSid(listOf("slot_a", "slot_b")))
        var loaded = 0
        AdManager.loadInterstitial(activity, "slot_b", object : AdCallback {
            override fun onAdLoaded() { loaded++ }
            override fun onError() {}
        })
        ShadowLooper.idleMainLooper()
        assertEquals(1, loaded)
        assertEquals("slot_b", AdManager.selectHighestPriceSid(listOf("slot_a", "slot_b")))
    }

    @Test
    fun fallbackEndsTheShowingState() {
        var closed = false
        BestAdManager.adShowing = true
        FallbackAction("homepage_ad", { closed = true }, null)()
        assertTrue(closed)
        assertFalse(BestAdManager.adShowing)
    }
}
