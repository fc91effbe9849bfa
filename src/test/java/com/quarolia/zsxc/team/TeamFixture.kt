package com.quarolia.zsxc.team

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import net.NetworkHolder
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.location.AppPrefs
import app.team.ui.CoroutineTools
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tools.pay.PaySdk
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer
import server.TestServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID

/** Team state on the replacement server, made over its HTTP API as other devices would, and the app's stored team sign-in. */
object TeamFixture {
    val server: AppServer get() = TestServer.server
    val teamSku = AppServer.Sku("team-year", "团队年卡", 365, 9900, PaySdk.PAY_CHANNEL_WX, subscribe = true)

    class Member(val device: String, val thirdId: String, val token: String, val name: String)

    /** The prefs singletons point at this test's application. */
    fun reset() {
        server
        AppPrefs.instance = null
        CoroutineTools.team = null
        if (server.skus.none { it.id == teamSku.id }) server.skus += teamSku
    }

    /** The active network reports internet. */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        NetworkHolder.connectivityManager = cm
    }

    /** The pay SDK as started after the privacy consent (AppSdkInitializer.initSdks). */
    fun startPaySdk() = com.tools.pay.initPaySdk(RuntimeEnvironment.getApplication())

    fun call(path: String, token: String, body: String? = null): JsonObject {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.setRequestProperty("token", token)
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Signs [device] in to the pay server with a new third-party account; returns its third id. */
    fun payAccount(device: String = UUID.randomUUID().toString()): String {
        val code = UUID.randomUUID().toString().take(8)
        call("/api/v2/user/login", device, """{"payChannel":0,"code":"$code"}""")
        return "0-$code"
    }

    fun member(name: String): Member {
        val device = UUID.randomUUID().toString()
        val thirdId = payAccount(device)
        val login = call("/api/v1/team/login", "",
            """{"loginType":"mobile","credentials":{"thirdPlatformUserId":"$thirdId","nickname":"$name","avatar":""}}""")
        return Member(device, thirdId, login["result"].asJsonObject["token"].asString, name)
    }

    /** A member who paid for team membership (completePayment) and opened a team; with its code. */
    fun owner(name: String): Pair<Member, String> {
        val m = member(name)
        val order = call("/api/v1/sku/payment/order", m.device, """{"skuId":"${teamSku.id}"}""")
        server.completePayment(order["result"].asJsonObject["payOrderId"].asString)
        call("/api/v1/team/create", m.token, "{}")
        return m to server.teams.values.first { it.owner.thirdId == m.thirdId }.code
    }

    fun join(m: Member, code: String) = call("/api/v1/team/join", m.token, """{"code":"$code"}""")

    /** The app holds [m]'s team login as BelnoTorLoginJob stores it. */
    fun signInApp(m: Member) {
        val prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication())
        val info = call("/api/v1/team/user/info", m.token)["result"].asJsonObject
        info.addProperty("token", m.token)
        prefs.putString(prefs.KEY_LOGIN_TOKEN, m.token)
        prefs.putString(prefs.KEY_TEAM_USER_INFO, info.toString())
    }

    /** Runs the main looper until [done] holds. */
    fun idleUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun nextStarted(activity: Activity, seconds: Long = 10): Intent? {
        var next: Intent? = null
        idleUntil(seconds) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }
}
