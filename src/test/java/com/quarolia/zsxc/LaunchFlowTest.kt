/*
 * Starts the app through its launcher intent under Robolectric and follows what comes after: the
 * consent dialog, the guide on a first launch, Home followed by the ad page, and web pages opened
 * from consent links. setUp clears stored consent, the remote ad config, the ad-showing flag and
 * the tracked activities, so each test begins with consent not given. started turns the shadow's
 * queue of started intents into start order, and dialogView finds views of the newest dialog by id
 * name. request builds a WebResourceRequest so the page's WebViewClient can be asked about a URL
 * directly.
 */
package com.quarolia.zsxc

import activity.ActivityTracker
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import app.ad.AdManager
import app.location.AppPrefs
import com.product.base.ui.WebViewActivity
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.ad.AdBestPriceActivity
import com.quarolia.zsxc.ad.AdRemoteConfig
import com.quarolia.zsxc.ad.BestAdManager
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Process start, privacy consent, launch sequence, in-app web pages, onboarding guide. */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPrefs.getInstance(app)

    @Before
    fun setUp() {
        server.TestServer.server
        prefs.setBoolean(prefs.KEY_PRIVACY_AGREED, false)
        AdManager.remoteConfig = AdRemoteConfig()
        BestAdManager.adShowing = false
        ActivityTracker.activities.clear()
    }

    /**
     * Advances the main-looper clock, 15 s by default, so steps posted with delays up to that long
     * get to run.
     */
    private fun idle(seconds: Long = 15) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun launcher(): LauncherActivity {
        // Uses the launch intent from the manifest, so the activity gets the same action and
        // category as a start from the home screen; !! fails the test if none is declared.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
    }

    /** The activities started, in start order (the shadow hands back the newest first). */
    private fun started(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()

    private fun dialogView(id: String): View = ShadowDialog.getLatestDialog().window!!.decorView
        .findViewById(app.resources.getIdentifier(id, "id", app.packageName))

    @Test
    fun processStartTracksActivitiesAndStoresTheInstallTime() {
        assertTrue(App.application === app)
        // The default of 0 means any positive value was written during application start, before
        // launcher() runs.
        assertTrue(prefs.prefs.getLong(prefs.KEY_APP_INSTALL_TIME, 0L) > 0L)
        val activity = launcher()
        assertTrue(ActivityTracker.activities.contains(activity))
        assertTrue(ActivityTracker.currentActivity === activity)
    }

    @Test
    fun privacyDeclineFinishesAndAgreeOpensTheGuideWhoseButtonGoesHome() {
        val declined = launcher()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Declining closes the launcher without storing consent.
        dialogView("ng_cancel_btn").performClick()
        assertTrue(declined.isFinishing)
        assertFalse(prefs.isPrivacyAgreed())

        val agreed = launcher()
        val dialog = ShadowDialog.getLatestDialog()
        dialogView("ng_confirm_btn").performClick()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.isPrivacyAgreed())
        // After consent is stored, idling lets the launch steps that follow consent run.
        idle()
        // The first launch shows the guide; "experience now" opens Home and, for a guest, the ad page.
        val intent = started(agreed).single()
        assertEquals(GuideActivity::class.java.name, intent.component!!.className)
        val guide = Robolectric.buildActivity(GuideActivity::class.java, intent).setup().get()
        guide.binding.guideText.performClick()
        assertEquals(listOf(HomeActivity::class.java.name, AdBestPriceActivity::class.java.name),
            started(guide).map { it.component!!.className })
        assertTrue(guide.isFinishing)
        // A default of -1 makes a missing key_request_code extra fail the comparison with
        // DEFAULT_CODE.
        assertEquals(GuideActivity.DEFAULT_CODE, shadowOf(guide).resultIntent.getIntExtra("key_request_code", -1))
    }

    @Test
    fun launchSequenceOpensHomeThenTheAdPageForGuests() {
        prefs.setBoolean(prefs.KEY_PRIVACY_AGREED, true)
        val activity = launcher()
        // getLatestDialog is null when no dialog was ever shown, and a dialog that is no longer
        // showing also passes; only a visible dialog fails this check.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        idle()
        val intents = started(activity)
        assertEquals(listOf(HomeActivity::class.java.name, AdBestPriceActivity::class.java.name),
            intents.map { it.component!!.className })
        // These extras name the event and ad scene for the ad page; AdFlowTest starts the page
        // with the same pair.
        assertEquals("homepage_ad", intents[1].getStringExtra("event"))
        assertEquals("HOME_LAUNCH", intents[1].getStringExtra("adScene"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun consentLinksOpenTheWebPage() {
        val activity = launcher()
        val message = dialogView("ng_message_tv") as TextView
        val text = message.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The consent message holds exactly two links, and span 0 opens the privacy policy.
        assertEquals(2, spans.size)
        spans[0].onClick(message)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://static.company.example/app/privacy_policy.html", intent.getStringExtra("url"))
        assertFalse(intent.getStringExtra("title_string")!!.contains("《"))

        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The page loads the URL from its url extra into its WebView, with JavaScript enabled.
        assertEquals(intent.getStringExtra("url"), shadowOf(page.viewBinding.webView).lastLoadedUrl)
        assertTrue(page.viewBinding.webView.settings.javaScriptEnabled)
        // Another scheme goes out to ACTION_VIEW (when some app handles it), http stays in the page.
        val client = shadowOf(page.viewBinding.webView).webViewClient
        val other = Uri.parse("alipays://platformapi/startapp")
        // Registers an activity, x.A in package x, for this ACTION_VIEW intent, so the client
        // finds a handler for the other scheme.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, other),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "x"; name = "x.A" } })
        // A return of true means the WebView does not load the URI itself; the URI has been handed
        // on in an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(page.viewBinding.webView, request(other)))
        assertEquals(other, shadowOf(app).nextStartedActivity.data)
        assertFalse(client.shouldOverrideUrlLoading(page.viewBinding.webView, request(Uri.parse("https://a.example/b"))))

        // Without a url extra, the page finishes at once.
        val empty = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)).setup().get()
        assertTrue(empty.isFinishing)
    }

    /**
     * Describes a main-frame GET with a gesture and no headers; the URI is the only field the
     * tests vary.
     */
    private fun request(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
