/*
 * Robolectric tests of AdManager. They check that the remote enable switch gates interstitials,
 * that highest-price selection counts only loaded slots, that loads are queued until the core SDK
 * is initialised, and that a fallback action clears the ad-showing flag. Tests set AdSdk.config
 * where they need it, and reset clears it after each one.
 */
package ads.funsdk

import adcore.AdCallback
import adcore.AdSdk as CoreAdSdk
import app.ad.SplashAdLoader
import sdkinit.ModuleInitializer
import org.robolectric.RuntimeEnvironment
import android.app.Activity
import android.app.Application
import com.quarolia.zsxc.ad.BestAdManager
import com.quarolia.zsxc.ad.FallbackAction
import org.junit.After
import org.junit.Before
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
    /**
     * Builds an AdConfig whose EnableChecker always gives the chosen value, so a test can flip the
     * remote flag.
     */
    private fun config(enabled: Boolean) = AdConfig("app", null, BestAdEventListener(),
        object : EnableChecker { override fun isEnable() = enabled }, false, emptyList())

    /** No analytics channels: the Umeng jar fails bytecode verification under Robolectric. */
    @Before
    fun noReports() {
        geo.ReportManager.context = null
    }

    @After
    fun reset() {
        AdSdk.config = null
    }

    @Test
    fun remoteSwitchGatesInterstitials() {
        // With no config set, interstitials are allowed.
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
        // Before any load, neither slot qualifies, so nothing is selected.
        assertEquals("", AdManager.selectHighestPriceSid(listOf("slot_a", "slot_b")))
        var loaded = 0
        AdManager.loadInterstitial(activity, "slot_b", object : AdCallback {
            override fun onAdLoaded() { loaded++ }
            override fun onError() {}
        })
        // Runs the queued main-looper work so the load callback fires before the count is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(1, loaded)
        assertEquals("slot_b", AdManager.selectHighestPriceSid(listOf("slot_a", "slot_b")))
    }

    @Test
    fun loadsWaitForTheSdkInit() {
        // With the core SDK marked uninitialised, the splash loader's calls are queued in
        // pendingTasks instead of running; two are expected here.
        CoreAdSdk.initialized = false
        AdManager.pendingTasks.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SplashAdLoader(2, {}, {})(activity)
        assertEquals(2, AdManager.pendingTasks.size)
        var ready = 0
        com.weldanex.plugin.rc.RC.callback = app.ad.RcCtrCallback
        // Init should mark the core SDK ready, drain the queue and call onInitialized exactly
        // once.
        AdSdk.init(RuntimeEnvironment.getApplication(), config(true), object : ModuleInitializer.InitListener {
            override fun onModulesInitialized() {}
            override fun onInitialized() { ready++ }
        })
        assertTrue(CoreAdSdk.initialized)
        assertTrue(AdManager.pendingTasks.isEmpty())
        assertEquals(1, ready)
    }

    @Test
    fun fallbackEndsTheShowingState() {
        var closed = false
        // Starts in the showing state so the test can see FallbackAction clear it after it runs
        // its close callback.
        BestAdManager.adShowing = true
        FallbackAction("homepage_ad", { closed = true }, null)()
        assertTrue(closed)
        assertFalse(BestAdManager.adShowing)
    }
}
