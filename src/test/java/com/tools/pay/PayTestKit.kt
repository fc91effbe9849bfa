package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import com.tencent.mm.opensdk.channel.a.a as WxChecksum
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tools.pay.entity.User
import org.robolectric.Robolectric
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import server.AppServer
import server.TestServer
import java.time.Duration
import java.util.UUID

/** Shared steps of the subscribe lane's tests: the pay SDK's start, waiting on the main looper, WeChat's answers. */
object PayTestKit {
    val server get() = TestServer.server

    /** Runs the main looper (and its clock) until [cond] holds; gives up after about [timeoutMs] of real time. */
    fun idleUntil(timeoutMs: Long = 20000, cond: () -> Boolean) {
        var rounds = timeoutMs / 10 // System.currentTimeMillis follows the looper's clock here, so count real sleeps
        while (!cond()) {
            check(rounds-- > 0) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T> await(block: suspend () -> T): T {
        val d = MainScope().async { block() }
        idleUntil { d.isCompleted }
        @Suppress("OPT_IN_USAGE")
        return d.getCompleted()
    }

    /** The pay SDK's start after the privacy consent, as AppSdkInitializer.initSdks runs it, for a new device. */
    fun startPaySdk(app: Application): User? {
        TestServer.server
        com.quarolia.zsxc.App.application = app
        com.base.subscribe.SubInitManager.init(app, com.base.subscribe.SubInitManager.SubConfig(), null)
        PaySdk.userFlow.value = null
        WeChatPlatform.wxApi = null
        WeChatPlatform.payCallback = null
        online(app)
        PrivacyChecker.setAccepted(app)
        var done = false
        var user: User? = null
        PaySdk.init(app, PayConfig().apply { deviceToken = "dev-" + UUID.randomUUID() }, object : InitListener {
            override fun onInitComplete(hasRegister: Boolean, u: User?) { user = u; done = true }
        })
        idleUntil { done }
        return user
    }

    /** The device has a network with internet access (the pages check it before paying). */
    fun online(app: Application) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The dialog on top shows [text]. */
    fun dialogShows(text: String): Boolean =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && findText(it.window!!.decorView, text) != null } == true

    /** Clicks the button [text] of the dialog on top. */
    fun clickDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        check(dialog.isShowing)
        findText(dialog.window!!.decorView, text)!!.performClick()
        idleUntil { true }
    }

    /** WeChat installed on the device (the SDK is created without signature checks). */
    fun installWeChat(app: Application) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            // WeChat names its pay entry in its own meta-data; the SDK sends PayReq there.
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
            }
        })
    }

    /** The Intent WeChat sends to <pkg>.wxapi.WX(Pay)EntryActivity with a response bundle (BaseResp.toBundle). */
    fun wxAnswer(app: Application, alias: String, resp: Bundle): Intent {
        val content = "weixin://"
        val sdk = 0x28000000
        return Intent().setClassName(app.packageName, "${app.packageName}.wxapi.$alias").putExtras(resp)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, sdk, "com.tencent.mm"))
    }

    /** WeChat's answer [resp] delivered to <pkg>.wxapi.[alias] (WXEntryActivity: login, WXPayEntryActivity: pay). */
    fun wxDeliver(app: Application, alias: String, resp: BaseResp) {
        val entry = Class.forName("com.tools.pay.platform.RealWXEntryActivity").asSubclass(Activity::class.java)
        Robolectric.buildActivity(entry, wxAnswer(app, alias, Bundle().also { resp.toBundle(it) })).setup()
    }

    /** The user logs in with WeChat: the app asks WeChat, WeChat answers with an auth code. */
    fun loginWeChat(app: Application, code: String): User {
        installWeChat(app)
        var user: User? = null
        PaySdk.loginWeChat(server.wxAppId, object : LoginListener {
            override fun onSuccess(u: User?) { user = u }
            override fun onStart() {}
            override fun onError(code: Int, messageInfo: String, message: String) = throw AssertionError(message)
        })
        wxDeliver(app, "WXEntryActivity", SendAuth.Resp().apply { errCode = 0; this.code = code; state = "pay_auth" })
        idleUntil { user != null }
        return user!!
    }

    /** The newest order of the account [thirdId] is paid (the pay channel's notice) and WeChat reports the payment. */
    fun completeWxPay(app: Application, thirdId: String): String {
        idleUntil { server.orders.values.any { it.user.thirdId == thirdId } }
        val order = server.orders.values.last { it.user.thirdId == thirdId }
        check(!order.paid && server.completePayment(order.id))
        wxDeliver(app, "WXPayEntryActivity", PayResp().apply { errCode = 0; prepayId = order.id })
        return order.id
    }

    fun sku(id: String, days: Int, price: Long, channel: Int, subscribe: Boolean, page: String? = null) =
        AppServer.Sku(id, id, days, price, channel, subscribe, page)
}
