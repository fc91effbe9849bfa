/*
 * Drives the About screen under Robolectric. One test checks the version label and checks that the
 * clickable spans in two text views start the web page activity with the expected URLs. The other
 * test taps the version label in bursts of six and checks that VIP status changes only when the
 * test server accepts the account. Views are found by resource name through the text helper. idle
 * lets work started by the taps finish before AccountManager is checked.
 */
package com.quarolia.zsxc

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import account.AccountManager
import app.storage.UserStore
import com.product.base.ui.WebViewActivity
import com.tools.pay.initPaySdk
import com.tools.pay.PaySdk
import com.tools.pay.net.Request
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TestServer
import java.time.Duration

/** The About page and its hidden test-VIP taps. */
@RunWith(RobolectricTestRunner::class)
class AboutJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestServer.server

    /**
     * Alternates a short real sleep with 200 ms of main-looper time, 15 times (about 300 ms of
     * wall time, 3 s of looper time), so callbacks posted back from other threads get to run.
     */
    private fun idle() = repeat(15) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @Before
    fun setUp() {
        // Evaluated only for its side effect, so the server object exists before initPaySdk and
        // the activities make requests.
        server
        UserStore.app = app
        UserStore.prefs = null
        initPaySdk(app)
    }

    /**
     * Looks a view up by its id name at run time instead of through a compiled R field.
     */
    private fun AboutActivity.text(name: String): TextView = findViewById(resources.getIdentifier(name, "id", packageName))

    /**
     * Calls the index-th ClickableSpan in the order getSpans returns them, as a tap on that link
     * would; an index past the last span throws.
     */
    private fun clickSpan(view: TextView, index: Int) =
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java)[index].onClick(view)

    @Test
    fun aboutShowsVersionAndOpensLegalPages() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.1.1", about.text("app_version").text.toString())
        // Span 0 of version_text opens the privacy policy and span 1 the user agreement, as the
        // two asserted URLs show.
        clickSpan(about.text("version_text"), 0)
        var started = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://static.vendor.example/zsxcsyxj/privacy_policy.html", started.getStringExtra("url"))
        clickSpan(about.text("version_text"), 1)
        assertEquals("https://static.vendor.example/zsxcsyxj/user_agreement.html", shadowOf(about).nextStartedActivity.getStringExtra("url"))
        clickSpan(about.text("title_text"), 0)
        started = shadowOf(about).nextStartedActivity
        assertEquals("https://beian.miit.gov.cn", started.getStringExtra("url"))
    }

    @Test
    fun testVipTapsGrantNothingUnlessTheServerKnowsTheAccount() {
        // Logs in through the pay SDK and loads the user before the activity is built, so the taps
        // below act on this logged-in account.
        runBlocking { Request.login(PaySdk.PAY_CHANNEL_WX, "u39"); AccountManager.fetchUser() } // an account of its own
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val version = about.text("app_version")
        // With the account not yet in testAccounts, the six taps must leave the user non-VIP.
        repeat(6) { version.performClick() }
        idle()
        assertFalse(AccountManager.isVip())
        // Only when the test's server accepts the account does the day get added.
        server.testAccounts["13579"] = "02468"
        repeat(6) { version.performClick() }
        idle()
        assertTrue(AccountManager.isVip())
        // A VIP gets the confirm dialog to clear it.
        repeat(6) { version.performClick() }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(about.resources.getIdentifier("confirm_ok_btn", "id", about.packageName)).performClick()
        idle()
        assertFalse(AccountManager.isVip())
        assertEquals(app.getString(R.string.test_vip_cancelled), ShadowToast.getTextOfLatestToast())
        // Removes the accepted account so later tests on the shared server start without it.
        server.testAccounts.clear()
    }
}
