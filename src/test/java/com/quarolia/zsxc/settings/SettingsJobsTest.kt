package com.quarolia.zsxc.settings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager
import app.location.AppPrefs
import app.storage.UserStore
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.common.pay.ui.SubMultiProductsActivity
import com.quarolia.zsxc.AboutActivity
import com.quarolia.zsxc.R
import com.tools.pay.initPaySdk
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.TestServer
import java.time.Duration

/** Settings jobs, each from the settings screen as Home opens it (SettingsActivity.start). */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestServer.server

    /** Runs the main looper while the pay SDK's calls reach the replacement server. */
    private fun idle() = repeat(15) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /** Runs the main looper until [done] holds (the calls go through the pay SDK's threads), at most 5 s. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) idle()
        return done()
    }

    @Before
    fun setUp() {
        server
        AppPrefs.instance = null
        UserStore.app = app
        UserStore.prefs = null
        initPaySdk(app)
        AccountManager.setUser(null)
    }

    /** A third-party login at the pay server (what the login channels do), optionally with a VIP day. */
    private fun signIn(code: String, vip: Boolean = false) = runBlocking {
        Request.login(PaySdk.PAY_CHANNEL_WX, code)
        if (vip) {
            server.testAccounts["tester"] = "pw"
            PaySdk.addVipDay("tester", "pw")
            server.testAccounts.remove("tester")
        }
        AccountManager.fetchUser()!!
    }

    private fun openSettings(): ActivityController<SettingsActivity> {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        SettingsActivity.start(home)
        val c = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        idle()
        return c
    }

    private fun Activity.view(name: String): View = findViewById(resources.getIdentifier(name, "id", packageName))
    private fun Activity.text(name: String) = (view(name) as TextView).text.toString()

    private fun row(activity: Activity, position: Int): View {
        val rv = activity.view("rv_settings") as RecyclerView
        rv.scrollToPosition(position)
        idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun network(internet: Boolean) {
        net.NetworkHolder.connectivityManager = null
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The settings entry: a non-VIP to the pay page, a VIP to the membership page. */
    @Test
    fun settingsShowsVipCardAndItsClicks() {
        // A visitor: the card offers VIP, and tapping it opens the subscription page.
        var s = openSettings().get()
        assertEquals(app.getString(R.string.txt_vip_un_subtitle_desc), s.text("tv_vip_title"))
        assertEquals(View.VISIBLE, s.view("tv_vip_action").visibility)
        s.view("cl_vip_card").performClick()
        val pay = shadowOf(s).nextStartedActivity
        assertEquals(SubMultiProductsActivity::class.java.name, pay.component!!.className)
        assertEquals("setting", pay.getStringExtra("extra_source"))
        s.view("iv_back").performClick()
        assertTrue(s.isFinishing)
        // A logged-in VIP: the card shows the VIP title and the expiry; tapping it opens the member page.
        signIn("u31", vip = true)
        s = openSettings().get()
        assertEquals(app.getString(R.string.txt_vip_view), s.text("tv_vip_title"))
        assertTrue(s.text("tv_vip_expire"), s.text("tv_vip_expire").isNotEmpty())
        assertEquals(View.GONE, s.view("tv_vip_action").visibility)
        assertEquals(app.getString(R.string.txt_login_not_nickname), s.text("tv_nickname"))
        s.view("cl_vip_card").performClick()
        assertEquals(PayVipUserInfoActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }

    @Test
    fun vipCardNeedsLoginAndVipAndShowsForever() {
        // Logged in without VIP: still the offer.
        signIn("u31b")
        var s = openSettings().get()
        assertEquals(app.getString(R.string.txt_vip_un_subtitle_desc), s.text("tv_vip_title"))
        // A purchase for good (days -1), completed at the server: the forever title, no expiry.
        server.skus += AppServer.Sku("forever31", "forever", -1, 100, PaySdk.PAY_CHANNEL_WX)
        runBlocking {
            server.completePayment(PaySdk.createSkuPayOrder("forever31")!!.payOrderId!!)
            AccountManager.fetchUser()
        }
        s = openSettings().get()
        assertEquals(app.getString(R.string.txt_forever_vip), s.text("tv_vip_title"))
        assertEquals(View.GONE, s.view("tv_vip_expire").visibility)
        server.skus.removeIf { it.id == "forever31" }
    }

    @Test
    fun userCardStartsPhoneLoginOnlyWhenOnline() {
        val s = openSettings().get()
        // Offline: a toast, no login page.
        network(false)
        s.view("cl_user_info").performClick()
        idle()
        assertTrue(ShadowToast.showedToast(app.getString(2132017343)))
        assertEquals(null, shadowOf(s).nextStartedActivity)
        network(true)
        Thread.sleep(1100) // the card's click is debounced for a second
        s.view("cl_user_info").performClick()
        idle()
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        // The login page's Huawei button: the Huawei agreement first, then the Huawei login, which fails
        // without the Huawei ID app; with it, the app's answer signs the user in.
        fun huawei() {
            PhoneLoginHelper.getPlCallback()!!.onLoginDialogRequested("sms_login")
            val privacy = ShadowDialog.getLatestDialog()
            assertTrue(privacy is privacy.PrivacyDialog && privacy.isShowing)
            privacy.findViewById<View>(s.resources.getIdentifier("agree", "id", s.packageName)).performClick()
            idle()
        }
        huawei()
        assertEquals(app.getString(R.string.login_error_unknown), ShadowToast.getTextOfLatestToast())
        PayTestKit.installAlipay("com.huawei.hwid")
        huawei()
        PayTestKit.alipayOpened("hwid")
        PayTestKit.alipayAnswer("9000", "h31", PaySdk.PAY_CHANNEL_HUAWEI)
        assertTrue(idleUntil { PaySdk.userFlow.value?.paymentThirdPlatformUserId == "5-h31" })
    }

    @Test
    fun logoutSignsOutAtTheServerAndClearsTheUser() {
        signIn("u33")
        assertTrue(PaySdk.isLogin)
        val s = openSettings().get()
        row(s, 3).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(s.resources.getIdentifier("confirm_ok_btn", "id", s.packageName)).performClick()
        idle()
        assertEquals(app.getString(R.string.main_signoff_success), ShadowToast.getTextOfLatestToast())
        assertFalse(PaySdk.isLogin)
        assertTrue(idleUntil { UserStore.getUser()?.paymentThirdPlatformUserId.isNullOrEmpty() })
        assertEquals(app.getString(R.string.txt_login_visitor), s.text("tv_nickname"))
        // Logged out, the row only says so.
        row(s, 3).performClick()
        assertTrue(ShadowToast.showedToast(app.getString(2132017483)))
    }

    @Test
    fun deleteAccountFromTheUserCard() {
        val user = signIn("u34")
        val s = openSettings().get()
        s.view("cl_user_info").performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The button that deletes says so.
        val delete = dialog.findViewById<TextView>(s.resources.getIdentifier("cancel_text", "id", s.packageName))
        assertEquals("确认注销账号", delete.text.toString())
        delete.performClick()
        idle()
        assertEquals(app.getString(R.string.main_deleteuser_success), ShadowToast.getTextOfLatestToast())
        assertFalse(PaySdk.isLogin)
        // The account is gone at the server: the same login makes a new one.
        assertTrue(user.id != signIn("u34").id)
    }

    @Test
    fun useLastWatermarkSwitchWritesTheKeyHomeReads() {
        val s = openSettings().get()
        val prefs = AppPrefs.getInstance(app)
        assertTrue(prefs.getBoolean(prefs.useLastMarkKey, true))
        row(s, 0).findViewById<View>(s.resources.getIdentifier("radio_button", "id", s.packageName)).performClick()
        assertFalse(prefs.getBoolean(prefs.useLastMarkKey, true))
    }

    @Test
    fun notificationSwitch() {
        val settings = openSettings()
        val s = settings.get()
        val radio = row(s, 1).findViewById<View>(s.resources.getIdentifier("radio_button", "id", s.packageName))
        // On as the system allows notifications; turning it off is stored and passed to push.
        assertTrue((radio as android.widget.CompoundButton).isChecked)
        radio.performClick()
        val prefs = AppPrefs.getInstance(app)
        assertFalse(PayPush.notificationSwitch)
        assertFalse(prefs.getBoolean(prefs.KEY_IS_NOTIFICATION_OPEN, true))
        // System notifications off: turning the switch on asks to open the system settings.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        radio.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(s.resources.getIdentifier("confirm_ok_btn", "id", s.packageName)).performClick()
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(s).nextStartedActivity.action)
        // Allowed there: back on Settings, the switch is on and stored.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(true)
        settings.pause().stop().start().resume()
        idle()
        assertTrue(PayPush.notificationSwitch)
        assertTrue(prefs.getBoolean(prefs.KEY_IS_NOTIFICATION_OPEN, false))
    }

    @Test
    fun onlineServiceShowsHotlineAndCopiesIt() {
        val s = openSettings().get()
        row(s, 4).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val hotline = dialog.findViewById<TextView>(s.resources.getIdentifier("title_text", "id", s.packageName))
        assertEquals("4000000000", hotline.text.toString())
        hotline.performLongClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("4000000000", clip.getItemAt(0).text.toString())
    }

    @Test
    fun aboutRowOpensAboutPage() {
        val s = openSettings().get()
        row(s, 5).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }
}
