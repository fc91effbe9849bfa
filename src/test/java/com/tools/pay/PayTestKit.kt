package com.tools.pay

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import com.tencent.mm.opensdk.channel.a.a as WxChecksum
import com.tools.pay.entity.User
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

    /** Runs the main looper (and its clock) until [cond] holds. */
    fun idleUntil(timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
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
        PaySdk.userFlow.value = null
        WeChatPlatform.wxApi = null
        WeChatPlatform.payCallback = null
        PrivacyChecker.setAccepted(app)
        var done = false
        var user: User? = null
        PaySdk.init(app, PayConfig().apply { deviceToken = "dev-" + UUID.randomUUID() }, object : InitListener {
            override fun onInitComplete(hasRegister: Boolean, u: User?) { user = u; done = true }
        })
        idleUntil { done }
        return user
    }

    /** WeChat installed on the device (the SDK is created without signature checks). */
    fun installWeChat(app: Application) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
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

    fun sku(id: String, days: Int, price: Long, channel: Int, subscribe: Boolean, page: String? = null) =
        AppServer.Sku(id, id, days, price, channel, subscribe, page)
}
