package com.tools.pay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.PayTestKit.await
import com.tools.pay.PayTestKit.idleUntil
import com.tools.pay.PayTestKit.server
import com.tools.pay.PayTestKit.sku
import com.tools.pay.entity.User
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaySdkTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The user bought [skuId] (test code completes the pay channel's notice). */
    private fun buy(skuId: String): String {
        val order = await { PaySdk.createSkuPayOrder(skuId) }!!.payOrderId!!
        assertFalse(await { PaySdk.queryUser() }!!.isVip)
        assertTrue(server.completePayment(order))
        return order
    }

    // Job 59: the pay SDK's start registers the manifest's platforms and opens the device session.
    @Test
    fun paySdkCore() {
        server.skus.clear()
        server.skus += listOf(sku("wx_year", 365, 9900, 0, false, "page1"), sku("ali_month", 30, 1990, 1, true, "page1"), sku("x", 7, 1, 0, false, "page2"))
        val user = PayTestKit.startPaySdk(app)
        assertNotNull(user)
        assertFalse(PaySdk.isVip)
        assertFalse(PaySdk.isLogin)
        assertTrue(PlatformRegistry.platforms[PaySdk.PAY_CHANNEL_WX] === WeChatPlatform)
        assertTrue(PlatformRegistry.platforms[PaySdk.PAY_CHANNEL_EASY_PAY] === EasyPayPlatform)
        assertEquals(listOf("wx_year", "ali_month"), await { PaySdk.querySkus("page1") }!!.map { it.id })
        assertEquals(user!!.id, await { PaySdk.queryUser() }!!.id)
        assertFalse(await { PaySdk.isOnSubscribe() })
        assertEquals(false, await { PaySdk.queryPkgConfig() }!!.agreeButton)
        assertEquals(false, await { PaySdk.cancelSubscribe(PaySdk.PAY_CHANNEL_WX) }!!.result)
        assertTrue(await { PaySdk.logout() })
        // The server no longer knows the device (H3015): the SDK registers it again and repeats the call.
        server.deviceUsers.remove(PaySdk.deviceToken)
        assertNotNull(await { PaySdk.queryUser() })
        assertTrue(await { PaySdk.unregister() })
        assertNotEquals(user.id, await { PaySdk.queryUser() }!!.id)
    }

    // Job 59 rule: a WeChat subscription is signed in WeChat; back in the app the SDK polls the order: unsigned fails, signed succeeds.
    @Test
    fun weChatSubscriptionPollsSignOnReturn() {
        server.skus.clear()
        server.skus += sku("wx_auto", 30, 1990, 0, true)
        PayTestKit.startPaySdk(app)
        PayTestKit.loginWeChat(app, "c59")
        val sku = await { PaySdk.querySkus() }!!.single()
        val page = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        var result: Int? = null
        fun buyAndReturn(sign: Boolean) {
            result = null
            val before = server.orders.size
            PaySdk.pay(page.get(), sku, paySuccess = { result = 0 }, payFail = { _, code, _ -> result = code })
            idleUntil { server.orders.size > before }
            if (sign) server.completePayment(server.orders.values.last().id)
            page.pause().resume() // back from WeChat's contract page
            idleUntil { result != null }
        }
        buyAndReturn(sign = false)
        assertEquals(PaySdk.PAY_RESULT_NOT_SIGN, result)
        assertFalse(await { PaySdk.queryUser() }!!.isVip)
        buyAndReturn(sign = true)
        assertEquals(0, result)
        assertTrue(await { PaySdk.isOnSubscribe() })
    }

    // Job 59 rules: a channel without a platform, or WeChat absent, fails the purchase; nothing is granted.
    @Test
    fun payFailsWithoutChannelOrApp() {
        server.skus.clear()
        server.skus += listOf(sku("wx_year", 365, 9900, 0, false), sku("ali_month", 30, 1990, 1, true))
        PayTestKit.startPaySdk(app)
        val skus = await { PaySdk.querySkus() }!!
        val fails = ArrayList<Int>()
        var paid = false
        skus.forEach { PaySdk.pay(host(), it, paySuccess = { paid = true }, payFail = { _, code, _ -> fails += code }) }
        idleUntil { fails.size == 2 }
        assertEquals(setOf(PaySdk.PAY_RESULT_OTHER_ERROR, PaySdk.PAY_RESULT_NOT_INSTALL), fails.toSet())
        assertFalse(paid)
        assertFalse(await { PaySdk.queryUser() }!!.isVip)
        var error: String? = null
        PaySdk.loginAlipay(host(), object : LoginListener {
            override fun onSuccess(user: User?) {}
            override fun onStart() {}
            override fun onError(code: Int, messageInfo: String, message: String) { error = message }
        })
        assertEquals(app.getString(R.string.pay_sdk_not_support_login), error)
    }

    // Job 58: WeChat answers the login (SendAuth) at <pkg>.wxapi.WXEntryActivity and the payment at WXPayEntryActivity.
    @Test
    fun weChatCallbackLogsInAndCompletesPay() {
        server.skus.clear()
        server.skus += sku("wx_year", 365, 9900, 0, false)
        PayTestKit.startPaySdk(app)
        assertNotNull(app.packageManager.resolveActivity(PayTestKit.wxAnswer(app, "WXEntryActivity", Bundle()), 0))
        assertNotNull(app.packageManager.resolveActivity(PayTestKit.wxAnswer(app, "WXPayEntryActivity", Bundle()), 0))
        val loggedIn = PayTestKit.loginWeChat(app, "c1")
        assertTrue(PaySdk.isLogin)
        assertEquals("0-c1", loggedIn.paymentThirdPlatformUserId)
        var paid = false
        val sku = await { PaySdk.querySkus() }!!.single()
        PaySdk.pay(host(), sku, paySuccess = { paid = true }, payFail = { _, _, m -> throw AssertionError(m) })
        idleUntil { server.orders.values.any { it.user.thirdId == "0-c1" } }
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.packageName == "com.tencent.mm" } // WeChat opens to pay
        assertFalse(paid)
        assertFalse(await { PaySdk.queryUser() }!!.isVip)
        PayTestKit.completeWxPay(app, "0-c1")
        idleUntil { paid }
        assertTrue(await { PaySdk.queryUser() }!!.isVip)
    }

    // Job 54: the subscription page shows the renewing subscription and cancels it on the server.
    @Test
    fun subInfoPageCancelsRenewal() {
        server.skus.clear()
        server.skus += sku("wx_auto", 30, 1990, 0, true)
        PayTestKit.startPaySdk(app)
        val order = buy("wx_auto")
        val from = host()
        PaySdk.openSubscribeInfoPage(from)
        val intent = shadowOf(from).nextStartedActivity
        val page = Robolectric.buildActivity(SubInfoActivity::class.java, intent).setup().get()
        idleUntil { page.findViewById<View>(R.id.cancel_sub).isEnabled }
        assertEquals("19.9元", page.findViewById<TextView>(R.id.next_pay_amount).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.vip_badge).visibility)
        page.findViewById<View>(R.id.cancel_sub).performClick()
        PayTestKit.clickDialog(app.getString(R.string.ok))
        idleUntil { !server.orders[order]!!.renewing }
        idleUntil { PayTestKit.dialogShows(app.getString(R.string.pay_sdk_cancel_sub_suc)) }
        assertFalse(await { PaySdk.isOnSubscribe() })
    }

    // Job 55: the record page lists the purchases (newest first); refund is offered only while VIP is valid.
    @Test
    fun recordPageRefundsWhileVipValid() {
        server.skus.clear()
        server.skus += listOf(sku("wx_month", 30, 1990, 0, false), sku("wx_none", 0, 100, 0, false))
        PayTestKit.startPaySdk(app)
        fun open(): RecyclerView {
            val from = host()
            PaySdk.openSubscribeRecordPage(from)
            return Robolectric.buildActivity(SubRecordActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
                .findViewById(R.id.recycler_view)
        }
        fun RecyclerView.refund(): TextView { measure(0, 0); layout(0, 0, 1080, 1920); return getChildAt(0).findViewById(R.id.refund) }
        buy("wx_none") // paid, but no VIP time left
        val expired = open()
        idleUntil { expired.adapter?.itemCount == 1 }
        assertFalse(expired.refund().isEnabled)
        val order = buy("wx_month")
        val list = open()
        idleUntil { list.adapter?.itemCount == 2 }
        assertEquals("申请退款", list.refund().text.toString())
        assertTrue(list.refund().isEnabled)
        list.refund().performClick()
        PayTestKit.clickDialog(app.getString(R.string.ok))
        idleUntil { server.orders[order]!!.refunded }
        assertFalse(await { PaySdk.queryUser() }!!.isVip)
        idleUntil { PayTestKit.dialogShows(app.getString(R.string.pay_sdk_refund_success)) }
        PayTestKit.clickDialog(app.getString(R.string.ok))
        idleUntil { list.refund().text.toString() == "退款成功" }
        assertFalse(list.refund().isEnabled)
    }
}
