/*
 * Exercises the app's ad placements under Robolectric with the test server. It covers the
 * best-price page, interstitials gated by the remote switch, new-user protection, the interval and
 * VIP status, the return-to-foreground ad, scenes posted through StateHolder, the album and tab
 * ads on Home, per-action ads, splash ads, and the remote ad config loaded at SDK start. A shown
 * interstitial is detected through the stored last-show time and through the full-screen
 * listener's log lines. setUp and tearDown reset the singletons these tests change, since that
 * state outlives a single test.
 */
package com.quarolia.zsxc.ad

import account.AccountManager
import activity.ActivityTracker
import adcore.AdSdk as CoreAdSdk
import ads.funsdk.AdSdk
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import app.ad.AdManager
import app.ad.AdScene
import app.ad.AutoRenewalCallback
import app.ad.GmInitCallback
import app.ad.SplashAdManager
import app.ad.StateHolder
import app.ad.loadRemoteConfig
import app.location.AppPrefs
import com.google.gson.JsonParser
import com.quarolia.camera.home.HomeActivity
import com.quarolia.shot.LayoutConfigActivity
import com.quarolia.zsxc.AppLifecycleObserver
import com.quarolia.zsxc.AppSdkInitializer
import com.quarolia.zsxc.InitPayListener
import com.quarolia.zsxc.LauncherActivity
import com.quarolia.zsxc.picker.MediaPickerActivity
import com.tools.pay.PaySdk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import result.RequestResult
import java.time.Duration

/** The app's ad placements and the rules that gate them, with the stand-in ad SDK. */
@RunWith(RobolectricTestRunner::class)
class AdFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AdManager.prefs

    @Before
    fun setUp() {
        server.TestServer.server
        // A consented start: the SDKs run (App / LauncherActivity call this once consent is stored).
        AppPrefs.getInstance(app).setBoolean(AppPrefs.getInstance(app).KEY_PRIVACY_AGREED, true)
        AppSdkInitializer.initSdks()
        AdManager.remoteConfig = AdRemoteConfig()
        // Marks the core SDK initialised for the tests that show ads directly;
        // sdkInitLoadsTheRemoteAdConfig sets it false to watch the init flow set it back.
        AdSdk.config = null
        CoreAdSdk.initialized = true
        BestAdManager.adShowing = false
        StateHolder.stateLiveData.value = null
        ActivityTracker.activities.clear()
        AppSdkInitializer.trackingEnabled = false
        // Clears the last-show time and sets the install time to 1 ms after the epoch. That is so
        // far in the past that any newUserProtectTimeS has elapsed.
        prefs.prefs.edit().remove(prefs.KEY_LAST_BEST_AD_SHOW_TIME).putLong(prefs.KEY_APP_INSTALL_TIME, 1L).commit()
    }

    @After
    fun tearDown() {
        AppSdkInitializer.trackingEnabled = false
        // Turns off the report logging that splashAdsLoadForPaidUsersAndShowAtLaunch switches on.
        geo.ReportManager.enabled = false
    }

    private fun idle(seconds: Long = 5) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Time of the last interstitial shown (BestAdSequence stores it on each show); 0: none. */
    private fun lastShown() = prefs.prefs.getLong(prefs.KEY_LAST_BEST_AD_SHOW_TIME, 0L)

    private fun clearShown() = prefs.prefs.edit().remove(prefs.KEY_LAST_BEST_AD_SHOW_TIME).commit()

    /**
     * Ads shown by ad.config.FullScreenVideoAdapter, a unit of a serial slot (adcore.AdSdk's
     * SerialAdLoader): the trace line of the show listener it sets on the stand-in's ad.
     */
    private fun fullScreenShows() = ShadowLog.getLogsForTag("Logger2").count { it.msg == "ad.config.FullScreenAdListener.onAdShow" }

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Polls with real sleeps because the awaited work runs on other threads. Each round runs
     * pending main-looper tasks, and the test fails after 10 s of wall time.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun bestPricePageShowsTheAdThenCloses() {
        val intent = Intent(app, AdBestPriceActivity::class.java)
            .putExtra("event", "homepage_ad").putExtra("adScene", "HOME_LAUNCH")
        // Started with the same extras the launcher passes. After idling, the ad has been shown,
        // the page has finished and adShowing is false again.
        val page = Robolectric.buildActivity(AdBestPriceActivity::class.java, intent).setup().get()
        idle()
        assertTrue("no ad was shown", lastShown() > 0)
        assertTrue(fullScreenShows() > 0)
        assertTrue(page.isFinishing)
        assertFalse(BestAdManager.adShowing)
    }

    @Test
    fun bestAdIsSkippedByRemoteSwitchProtectionIntervalAndVip() {
        val activity = activity()
        var closed = 0
        // Each call passes a close callback that counts calls; the first three cases show that a
        // skipped ad calls it straight away.
        fun show() = AdManager.showBestAd(activity, "homepage_ad", null, { closed++ })

        // Three skip cases in turn. First, interstitials are switched off. Second, the install
        // time is now with newUserProtectTimeS 600, so 0 of 600 s have passed. Third, the last
        // show was 10 s ago against an intervalTimeS of 30. None of them stores a new show time.
        AdManager.remoteConfig = AdRemoteConfig(interstitialAd = InterstitialAd(isOpen = false))
        show()
        AdManager.remoteConfig = AdRemoteConfig(newUserProtectTimeS = 600)
        prefs.prefs.edit().putLong(prefs.KEY_APP_INSTALL_TIME, System.currentTimeMillis()).commit()
        show()
        prefs.prefs.edit().putLong(prefs.KEY_APP_INSTALL_TIME, 1L).commit()
        AdManager.remoteConfig = AdRemoteConfig(interstitialAd = InterstitialAd(intervalTimeS = 30))
        prefs.prefs.edit().putLong(prefs.KEY_LAST_BEST_AD_SHOW_TIME, System.currentTimeMillis() - 10_000).commit()
        val before = lastShown()
        show()
        idle()
        assertEquals(3, closed)
        assertEquals(before, lastShown())

        // Past the interval the ad shows (and the page is not told of a skip).
        prefs.prefs.edit().putLong(prefs.KEY_LAST_BEST_AD_SHOW_TIME, System.currentTimeMillis() - 31_000).commit()
        show()
        idle()
        assertTrue(lastShown() > before)
        assertEquals(3, closed)

        // A VIP user (test account on the pay server) gets no ad.
        val server = server.TestServer.server
        server.testAccounts["13579"] = "02468"
        try {
            // The server accepts the test account and a VIP day is added; the user is then
            // refetched so AccountManager sees the status before the show.
            runBlocking { PaySdk.addVipDay("13579", "02468"); AccountManager.fetchUser() }
            assertTrue(AccountManager.isVipUser())
            clearShown()
            show()
            idle()
            assertEquals(4, closed)
            assertEquals(0L, lastShown())
        } finally {
            // Clears VIP state on every device user under the server's lock and refetches, so
            // later tests see a non-VIP user even if an assertion failed.
            synchronized(server) { server.deviceUsers.values.forEach { it.vipExpire = 0L; it.forever = false } }
            runBlocking { AccountManager.fetchUser() }
        }
    }

    @Test
    fun returnToForegroundShowsTheSwitchFrontAdOnlyWithHomeAlive() {
        val owner = ProcessLifecycleOwner.get()
        // With only a plain Activity tracked, coming back to the foreground shows no ad.
        activity()
        AppLifecycleObserver().onStart(owner)
        idle()
        assertEquals(0L, lastShown())

        // Once Home has been created and tracked, the same start shows the ad. The show time and
        // adShowing left from Home's own launch are reset first, so only the foreground ad counts.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        clearShown()
        BestAdManager.adShowing = false
        AppLifecycleObserver().onStart(owner)
        idle()
        assertTrue(lastShown() > 0)
    }

    @Test
    fun postedSceneShowsOnItsTargetPageOnly() {
        // LayoutConfigActivity does not show BACK_ALBUM_AD: the scene stays in the LiveData and no
        // show time is stored.
        StateHolder.setState(AdScene.BACK_ALBUM_AD)
        val page = Robolectric.buildActivity(LayoutConfigActivity::class.java,
            Intent(app, LayoutConfigActivity::class.java).putExtra("pictures_count", 10)).setup().get()
        idle()
        assertEquals(0L, lastShown())
        assertEquals(AdScene.BACK_ALBUM_AD, StateHolder.stateLiveData.value)

        // CLICK_TYPE_STYLE_AD is shown on this page, which then clears the state to null and stays
        // open.
        StateHolder.setState(AdScene.CLICK_TYPE_STYLE_AD)
        idle()
        assertTrue(lastShown() > 0)
        assertTrue(fullScreenShows() > 0)
        assertNull(StateHolder.stateLiveData.value)
        assertFalse(page.isFinishing)
    }

    @Test
    fun albumButtonShowsAnAdBeforeThePickerForNonVip() {
        // Granted up front so the album tap is not held up by a permission request.
        shadowOf(app).grantPermissions(*permission.PermissionHelper.galleryPermissions.toTypedArray())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        clearShown()
        BestAdManager.adShowing = false
        // Drains the intents Home started during its own launch, so the picker check at the end
        // sees only what the taps started.
        while (shadowOf(home).nextStartedActivity != null) Unit
        val group = home.binding.takePhotoOption.binding.groupPhotoAlbum
        (group.parent as View).findViewById<View>(group.referencedIds[0]).performClick()
        idle()
        assertTrue("no ad before the album", lastShown() > 0)
        val shows = fullScreenShows()
        assertTrue(shows > 0)
        // A tab tap shows the tab's ad.
        clearShown()
        BestAdManager.adShowing = false
        home.findViewById<View>(com.quarolia.zsxc.R.id.video_item).performClick()
        idle()
        assertTrue("no ad on the video tab", lastShown() > 0)
        // Compared with the earlier count because the log still holds the album ad's entries.
        assertTrue(fullScreenShows() > shows)
        assertEquals(MediaPickerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun actionAdRules() {
        val activity = activity()
        val settings = AppPrefs.getInstance(app)
        val results = mutableListOf<Boolean>()
        // Photo (not requested): the ad shows, the next tap passes without another ad.
        settings.adPending = false
        // The callback receives whether an ad was seen. After the first take_photo and an idle it
        // has been called once, with true.
        settings.showActionAd(activity, "take_photo", false) { results += it }
        idle()
        assertTrue(lastShown() > 0)
        clearShown()
        settings.showActionAd(activity, "take_photo", false) { results += it }
        assertEquals(0L, lastShown())
        assertEquals(listOf(true), results)
        // No ad to show (remote switch off): the action still runs, told that no ad was seen.
        AdManager.remoteConfig = AdRemoteConfig(interstitialAd = InterstitialAd(isOpen = false))
        // With interstitials off, the album action's callback runs with false at once, without any
        // idling.
        settings.showActionAd(activity, "album", true) { results += it }
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun splashAdsLoadForPaidUsersAndShowAtLaunch() {
        activity()
        // Paid user + GroMore init + remote config: the splash ads are loaded.
        AdManager.sdkInitFlow.tags.clear()
        AdManager.sdkInitFlow.done = false
        AppSdkInitializer.trackingEnabled = true
        AdManager.logPaidUserState()
        prefs.setBoolean(prefs.KEY_IS_AD_SDK_FIRST_INIT, true)
        GmInitCallback().success()
        loadRemoteConfig(RequestResult.Success(AdRemoteConfig()))
        idle()
        assertEquals(AutoRenewalCallback.codeIds, SplashAdManager.getCachedAdKeys())

        // Builds the launcher from the real launch intent and runs 15 s of looper time. The
        // controller is returned so the test can destroy the page later.
        fun launch(): org.robolectric.android.controller.ActivityController<LauncherActivity> {
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            return launcher
        }
        // Screen ads switched off remotely: the launch goes on without them.
        AdManager.remoteConfig = AdRemoteConfig(screenAd = ScreenAd(isOpen = false))
        // With screen ads off, the launcher finishes without taking from the cache, so both cached
        // keys remain.
        assertTrue(launch().get().isFinishing)
        assertEquals(2, SplashAdManager.getCachedAdKeys().size)
        AdManager.remoteConfig = AdRemoteConfig()
        // With the default config the launcher shows the cached ads: the cache goes from 2 keys to
        // 0, and the listener log counts 2 shows.
        val shown = launch()
        assertTrue(shown.get().isFinishing)
        assertTrue(SplashAdManager.getCachedAdKeys().isEmpty())
        assertEquals(2, fullScreenShows())
        // The launcher's page-close report (logged with the report debug log on).
        geo.ReportManager.enabled = true
        // Destroying the launcher that showed the ads sends its page-close report with status
        // shown; with ReportManager.enabled the report appears in the log.
        shown.destroy()
        assertTrue(ShadowLog.getLogsForTag("report").any { it.msg.contains("splash_ad_status_on_page_close {status=shown}") })
    }

    @Test
    fun sdkInitLoadsTheRemoteAdConfig() {
        val server = server.TestServer.server
        // At SDK start the server serves interstitials switched off, a 45 s interval and a 60 s
        // new-user protection.
        server.adConfig = JsonParser.parseString(
            """{"interstitial_ad":{"is_open":false,"interval_time_s":45},"new_user_protect_time_s":60}""").asJsonObject
        // A guest whom the report SDK's ibu answer (iss 1) marks as not a paid user.
        server.ibu = JsonParser.parseString("""{"result":1,"iss":1}""").asJsonObject
        // Set false so that the init flow, not setUp, is what marks the core SDK initialised.
        CoreAdSdk.initialized = false
        activity()
        AdManager.sdkInitFlow.tags.clear()
        AdManager.sdkInitFlow.done = false
        prefs.setBoolean(prefs.KEY_IS_AD_SDK_FIRST_INIT, true)
        // A guest not checked yet (the check is stored once made).
        prefs.setBoolean(prefs.KEY_IS_PAID_USER_CHECKED, false)
        // The report SDK's ibu answer calls the subscription module's listener, which starts the ads.
        fun ibuAnswered() {
            // Initialises the subscription module with InitPayListener over AppSdkInitializer,
            // then asks the ibu loader to retry, so the answer set in server.ibu reaches that
            // listener.
            com.base.subscribe.SubInitManager.init(app, com.base.subscribe.SubInitManager.SubConfig(), InitPayListener(AppSdkInitializer))
            report.IbuConfigLoader.instance.retry(0)
        }
        try {
            ibuAnswered()
            // Waits for both the loaded interval and the loadConfig tag, so the assertions below
            // run only after that step.
            waitFor("ad config") { AdManager.remoteConfig.interstitialAd.intervalTimeS == 45 && "loadConfig" in AdManager.sdkInitFlow.tags }
            assertFalse(AdManager.remoteConfig.interstitialAd.isOpen)
            assertEquals(60, AdManager.remoteConfig.newUserProtectTimeS)
            assertTrue(CoreAdSdk.initialized)
            // Not a paid user: no splash ads are loaded.
            assertFalse(AdManager.isPaidUser())
            idle()
            assertTrue(SplashAdManager.getCachedAdKeys().isEmpty())
            // A guest the answer leaves a default paid user (iss 0): the splash ads load.
            server.ibu = JsonParser.parseString("""{"result":1,"iss":0}""").asJsonObject
            ibuAnswered()
            waitFor("splash ads") { SplashAdManager.getCachedAdKeys() == AutoRenewalCallback.codeIds }
            assertTrue(AdManager.isPaidUser())
        } finally {
            // Restores the server's empty ad config and the iss 0 answer, even when an assertion
            // failed, so later tests get the usual responses.
            server.adConfig = com.google.gson.JsonObject()
            server.ibu = JsonParser.parseString("""{"result":1,"iss":0}""").asJsonObject
        }
    }
}
