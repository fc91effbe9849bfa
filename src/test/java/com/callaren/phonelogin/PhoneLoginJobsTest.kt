package com.callaren.phonelogin

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.phonelogin.PhoneLoginManager
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.quarolia.zsxc.settings.SettingsActivity
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import kotlinx.coroutines.runBlocking
import login.PhoneLoginListener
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import phonelogin.ui.AesCipherUtil
import server.TestServer
import java.time.Duration

/** Phone login jobs through PhoneLoginHelper and the login pages, against the replacement server's /pl/. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestServer.server

    /** What the login pages tell the screen that started the login. */
    class Recorder : PhoneLoginListener() {
        val events = mutableListOf<String>()
        override fun onLoginSuccess(type: String) { events += "success:$type" }
        override fun onLoginFailed(type: String, code: String, reason: String, msg: String) { events += "failed:$type:$code:$reason" }
        override fun onLoginDialogRequested(type: String) { events += "other:$type" }
    }

    private val recorder = Recorder()

    private fun idle() = repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @Before
    fun setUp() {
        server
        // As after the consent at the app's start: the pay SDK holds the device user the login pages send.
        com.tools.pay.initPaySdk(app)
        // The auth SDK is a process singleton; each test's application gets its own.
        PhoneNumberAuthHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PhoneLoginManager.preGotNum = 0
        PhoneLoginHelper.oneKeyPrivacyState = false
        PhoneLoginHelper.setLoginCallBack(recorder)
    }

    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun <T : View> Activity.v(name: String): T = findViewById(resources.getIdentifier(name, "id", packageName))

    private fun openSmsPage(): Activity {
        val host = host()
        PlNoteLoginActivity.start(host)
        val page = Robolectric.buildActivity(PlNoteLoginActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        return page
    }

    /** Every view under [v]. */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps each link of [text]: the page each opens from [from], and its url. */
    private fun links(text: TextView, from: Activity) = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        .map { it.onClick(text); shadowOf(from).nextStartedActivity.let { i -> i.component!!.className + " " + i.getStringExtra("url") } }

    private val agreementPages = listOf(PhoneLoginHelper.mProtocolParams.privacyUrl, PhoneLoginHelper.mProtocolParams.userAgreementUrl)
        .map { PhoneLoginWebClientActivity::class.java.name + " " + it }

    @Test
    fun oneKeyLoginOnTheAuthPageFromSettings() {
        // A SIM number: the auth SDK, started as after the consent, fetches it in advance.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setLine1Number("13800001111")
        PhoneLoginHelper.init(PhoneLoginHelper.Params(), server.url + "/pl/")
        idle()
        // Online: the user card only starts a login then.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val home = host()
        SettingsActivity.start(home)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        fun openAuthPage(): List<View> {
            settings.v<View>("cl_user_info").performClick()
            idle()
            return views(ShadowDialog.getLatestDialog().window!!.decorView)
        }
        // The auth page: the masked number, the agreements to tick, the login button and the other login ways.
        var page = openAuthPage()
        val texts = page.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("138****1111", app.getString(R.string.str_pl_phone_one_key_login))))
        val agreements = page.filterIsInstance<TextView>().first { it.text.contains(app.getString(R.string.str_pl_privacy_policy)) }
        assertEquals(agreementPages.reversed(), links(agreements, settings))
        assertEquals(View.VISIBLE, page.first { it.id == R.id.llPlSmsLogin }.visibility)
        // Its SMS button opens the SMS page; close leaves the user signed out.
        page.first { it.id == R.id.llPlSmsLogin }.performClick()
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        page.first { it.id == R.id.ivPlClose }.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Login needs the tick, then signs the number in.
        Thread.sleep(1100) // the card's click is debounced for a second
        page = openAuthPage()
        val login = page.filterIsInstance<TextView>().first { it.text.toString() == app.getString(R.string.str_pl_phone_one_key_login) }
        login.performClick()
        idle()
        assertFalse(PaySdk.isLogin || server.phoneLogins.contains("13800001111"))
        page.filterIsInstance<CheckBox>().single().performClick()
        login.performClick()
        idle()
        assertEquals("14-13800001111", runBlocking { PaySdk.queryUser() }!!.paymentThirdPlatformUserId)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun smsCodeLoginAndAWrongCode() {
        val page = openSmsPage()
        val phone = "13900002222"
        page.v<EditText>("etInputPhone").setText(phone)
        page.v<View>("ivCheck").performClick()
        page.v<View>("btnGetVerify").performClick()
        idle()
        val sentTo = AesCipherUtil.encryptAes(phone)!!
        assertTrue(server.smsCode(sentTo) != null)
        // A wrong code: the server refuses and the page reports it.
        page.v<EditText>("etInputVerify").setText("000000")
        page.v<View>("btnGetSubmit").performClick()
        idle()
        assertEquals(listOf("failed:sms_login:401:wrong code"), recorder.events)
        // A new code, typed as received.
        page.v<View>("tvResetGetVerify").performClick()
        idle()
        page.v<EditText>("etInputVerify").setText(server.smsCode(sentTo))
        page.v<View>("btnGetSubmit").performClick()
        idle()
        assertEquals("success:sms_login", recorder.events.last())
        assertTrue(server.phoneLogins.contains(sentTo))
        assertTrue(page.isFinishing)
        // The login server signed this device in at the pay server: the pay SDK's user is the phone's account.
        assertEquals("14-$sentTo", runBlocking { PaySdk.queryUser() }!!.paymentThirdPlatformUserId)
        assertTrue(PaySdk.isLogin)
    }

    @Test
    fun otherLoginWaysAndAgreementPage() {
        val page = openSmsPage()
        // The SMS page's agreement line links both agreements to the login web page.
        assertEquals(agreementPages, links(page.v("agreeInfo"), page))
        // The Huawei and Honor buttons show where the device has the maker's account app (the pay SDK's platform).
        PayTestKit.installAlipay("com.huawei.hwid")
        PayTestKit.installAlipay("com.hihonor.id")
        page.v<View>("tvOtherLogin").performClick()
        idle()
        val huawei = page.v<View>("llGoHwLogin")
        assertEquals(View.VISIBLE, huawei.visibility)
        assertEquals(View.GONE, page.v<View>("llGoWxLogin").visibility)
        // Without the agreement ticked the Huawei button asks for it first; agreeing goes on.
        huawei.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(agreementPages, links(dialog.findViewById(R.id.tvInfo), page))
        dialog.findViewById<View>(page.resources.getIdentifier("agree", "id", page.packageName)).performClick()
        assertEquals(listOf("other:sms_login"), recorder.events)
        // The agreement link opens the login web page with its title.
        val agree = page.v<TextView>("agreeInfo")
        val spans = (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java)
        spans[0].onClick(agree)
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(PhoneLoginWebClientActivity::class.java.name, intent.component!!.className)
        assertEquals("https://static.vendor.example/legal/privacy_policy.html", intent.getStringExtra("url"))
        val web = Robolectric.buildActivity(PhoneLoginWebClientActivity::class.java, intent).setup().get()
        assertEquals(intent.getStringExtra("title"), web.v<TextView>("tv_web_title").text.toString())
        val shown = web.v<android.view.ViewGroup>("web_content").getChildAt(0) as android.webkit.WebView
        assertEquals(intent.getStringExtra("url"), shadowOf(shown).lastLoadedUrl)
        // The pay SDK logs in with Alipay (its platform is there): the page offers it; Alipay's answer is the login.
        val ali = page.v<View>("llGoAliLogin")
        assertEquals(View.VISIBLE, ali.visibility)
        PayTestKit.installAlipay()
        ali.performClick()
        PayTestKit.alipayOpened()
        PayTestKit.alipayAnswer("9000", "a62")
        PayTestKit.idleUntil { recorder.events.size == 2 }
        assertEquals("success:sms_login", recorder.events.last())
        assertEquals("1-a62", PaySdk.userFlow.value!!.paymentThirdPlatformUserId)
        // Honor logs in through the Honor ID app the same way.
        page.v<View>("llGoHonorLogin").performClick()
        PayTestKit.alipayOpened("hnid")
        PayTestKit.alipayAnswer("9000", "h62", PaySdk.PAY_CHANNEL_HONOR)
        PayTestKit.idleUntil { recorder.events.size == 3 }
        assertEquals("7-h62", PaySdk.userFlow.value!!.paymentThirdPlatformUserId)
    }
}
