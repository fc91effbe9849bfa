package com.callaren.phonelogin

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.phonelogin.PhoneLoginManager
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import kotlinx.coroutines.runBlocking
import login.PhoneLoginListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import phonelogin.ui.AesCipherUtil
import server.TestServer
import java.time.Duration

/** Phone login jobs 60-63 through PhoneLoginHelper and the login pages, against the replacement server's /pl/. */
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

    @Test
    fun job60_oneKeyLoginWithTheDeviceNumber() {
        // No number on the device: the SMS page opens instead.
        PhoneLoginHelper.init(PhoneLoginHelper.Params(), server.url + "/pl/")
        idle()
        var host = host()
        PhoneLoginHelper.startOneKeyLogin(host)
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // With a number the SDK fetches it at init, and one-key login sends its token to the login server.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setLine1Number("13800001111")
        PhoneNumberAuthHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PhoneLoginHelper.init(PhoneLoginHelper.Params(), server.url + "/pl/")
        idle()
        assertEquals(PhoneLoginManager.PRE_GOT_NUM_DONE, PhoneLoginManager.preGotNum)
        host = host()
        PhoneLoginHelper.startOneKeyLogin(host)
        idle()
        assertEquals(null, shadowOf(host).nextStartedActivity)
        assertTrue(server.phoneLogins.contains("13800001111"))
        assertEquals(listOf("success:one_key_login"), recorder.events)
    }

    @Test
    fun job61_smsCodeLoginAndAWrongCode() {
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
    fun job62_job63_otherLoginWaysAndAgreementPage() {
        val page = openSmsPage()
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
        dialog.findViewById<View>(page.resources.getIdentifier("agree", "id", page.packageName)).performClick()
        assertEquals(listOf("other:sms_login"), recorder.events)
        // Job 63: the agreement link opens the login web page with its title.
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
