package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.subscribe.SubInitManager
import com.quarolia.zsxc.App
import com.tools.pay.alipay.AlipayResultActivity
import com.tencent.mm.opensdk.channel.a.a as WxChecksum
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tools.pay.entity.User
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.AppServer
import server.TestServer
import java.time.Duration
import java.util.UUID

/** Shared steps of the subscribe lane's tests. */
object PayTestKit {
    val server get() = TestServer.server
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun sku(id: String, days: Int, price: Long, channel: Int, subscribe: Boolean, page: String? = null, type: Int = 0, external: String? = null) =
        AppServer.Sku(id, id, days, price, channel, subscribe, page, type, external)

    /** Runs the main looper (and its clock) until [cond]; [timeoutMs] of real time at most. */
    fun idleUntil(timeoutMs: Long = 20000, cond: () -> Boolean) {
        var rounds = timeoutMs / 10
        while (!cond()) {
            check(rounds-- > 0) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("OPT_IN_USAGE")
    fun <T> await(block: suspend () -> T): T = MainScope().async { block() }.also { d -> idleUntil { d.isCompleted } }.getCompleted()

    /** A new device online, the server selling [skus]; the pay SDK starts as AppSdkInitializer.initSdks starts it after consent. */
    fun start(vararg skus: AppServer.Sku): User {
        server.skus.clear()
        server.skus += skus
        App.application = app
        SubInitManager.init(app, SubInitManager.SubConfig(), null)
        PaySdk.userFlow.value = null
        WeChatPlatform.wxApi = null
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        PrivacyChecker.setAccepted(app)
        var user: User? = null
        PaySdk.init(app, PayConfig().apply { deviceToken = "dev-" + UUID.randomUUID() }, object : InitListener {
            override fun onInitComplete(hasRegister: Boolean, u: User?) { user = u }
        })
        idleUntil { user != null }
        return user!!
    }

    /** An order for [skuId], paid by the pay channel's notice (test code). */
    fun buy(skuId: String): String = await { PaySdk.createSkuPayOrder(skuId) }!!.payOrderId!!.also { server.completePayment(it) }

    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.let { it.isShowing && findText(it.window!!.decorView, text) != null } == true

    fun clickDialog(text: String) {
        findText(ShadowDialog.getLatestDialog().also { check(it.isShowing) }.window!!.decorView, text)!!.performClick()
        idleUntil { true }
    }

    fun wxAnswer(alias: String, resp: Bundle): Intent = Intent().setClassName(app.packageName, "${app.packageName}.wxapi.$alias")
        .putExtras(resp).putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "weixin://")
        .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", WxChecksum.a("weixin://", 1, "com.tencent.mm"))

    fun wxDeliver(alias: String, resp: BaseResp) {
        val entry = Class.forName("com.tools.pay.platform.RealWXEntryActivity").asSubclass(Activity::class.java)
        Robolectric.buildActivity(entry, wxAnswer(alias, Bundle().also { resp.toBundle(it) })).setup()
    }

    /** WeChat installed (naming its pay entry); the user logs in there, WeChat answers [code]. */
    fun loginWeChat(code: String): User {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
            }
        })
        var user: User? = null
        PaySdk.loginWeChat(server.wxAppId, object : LoginListener {
            override fun onSuccess(u: User?) { user = u }
            override fun onStart() {}
            override fun onError(code: Int, messageInfo: String, message: String) = throw AssertionError(message)
        })
        wxDeliver("WXEntryActivity", SendAuth.Resp().apply { errCode = 0; this.code = code; state = "pay_auth" })
        idleUntil { user != null }
        return user!!
    }

    /** The pay channel's notice pays the newest order of [thirdId]; WeChat reports the payment. */
    fun completeWxPay(thirdId: String) {
        idleUntil { server.orders.values.any { it.user.thirdId == thirdId } }
        val order = server.orders.values.last { it.user.thirdId == thirdId }
        check(server.completePayment(order.id))
        wxDeliver("WXPayEntryActivity", PayResp().apply { errCode = 0; prepayId = order.id })
    }

    /** The Alipay app (or another pay or account app: Huawei ID com.huawei.hwid, Honor ID com.hihonor.id) is on the device. */
    fun installAlipay(pkg: String = "com.eg.android.AlipayGphone") = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg }
    })

    /** Waits until the app opens the Alipay app; what it opened it for (action=auth, or pay with payOrderId). */
    fun alipayOpened(scheme: String = "alipays"): android.net.Uri {
        var uri: android.net.Uri? = null
        idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data?.scheme == scheme }?.also { uri = it.data } != null }
        return uri!!
    }

    /** The Alipay app (or the app of [channel]) answers: 9000 done (with [authCode] for a sign-in), 6001 cancelled. */
    fun alipayAnswer(status: String, authCode: String? = null, channel: Int = PaySdk.PAY_CHANNEL_ALI) {
        Robolectric.buildActivity(AlipayResultActivity::class.java, Intent().putExtra("resultStatus", status).putExtra("auth_code", authCode).putExtra("pay_channel", channel)).setup()
        idleUntil { true }
    }

    /** The user pays in Alipay: the pay channel's notice pays the order (test code), Alipay reports it done. */
    fun payInAlipay() {
        check(server.completePayment(alipayOpened().getQueryParameter("payOrderId")!!))
        alipayAnswer("9000")
    }
}
