/*
 * Runs PaySdk against the in-process TestServer through PayTestKit. start seeds the server's SKUs
 * and initialises the SDK for a new device token. await runs suspend calls while the main looper
 * idles. buy and completePayment stand in for the pay channel's notice. The tests cover the core
 * queries, WeChat subscription signing, the Alipay H5 channel, missing channels or apps, WeChat's
 * callback activities, and the subscription and record pages. Each test calls start first, since
 * it clears the SKUs, the user flow and the WeChat API before init.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.PayTestKit.app
import com.tools.pay.PayTestKit.await
import com.tools.pay.PayTestKit.buy
import com.tools.pay.PayTestKit.clickDialog
import com.tools.pay.PayTestKit.dialogShows
import com.tools.pay.PayTestKit.idleUntil
import com.tools.pay.PayTestKit.server
import com.tools.pay.PayTestKit.sku
import com.tools.pay.PayTestKit.start
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaySdkTest {
    /**
     * A new plain activity on each call, so intents started from it can be read from its own
     * shadow.
     */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Asks the server for the user each time instead of reading a cached flag.
     */
    private fun vip() = await { PaySdk.queryUser() }!!.isVip

    // The start registers the manifest's platforms and opens the device session.
    @Test
    fun paySdkCore() {
        // The third SKU belongs to page2, so querySkus("page1") returns only wx_year and
        // ali_month, in that order.
        val user = start(sku("wx_year", 365, 9900, 0, false, "page1"), sku("ali_month", 30, 1990, 1, true, "page1"), sku("x", 7, 1, 0, false, "page2"))
        // A new device starts neither VIP nor logged in.
        assertFalse(PaySdk.isVip || PaySdk.isLogin)
        assertSame(WeChatPlatform, PlatformRegistry.platforms[PaySdk.PAY_CHANNEL_WX])
        assertSame(EasyPayPlatform, PlatformRegistry.platforms[PaySdk.PAY_CHANNEL_EASY_PAY])
        assertEquals(listOf("wx_year", "ali_month"), await { PaySdk.querySkus("page1") }!!.map { it.id })
        assertEquals(user.id, await { PaySdk.queryUser() }!!.id)
        assertFalse(await { PaySdk.isOnSubscribe() })
        assertEquals(false, await { PaySdk.queryPkgConfig() }!!.agreeButton)
        // Nothing is subscribed, so cancelling the WeChat subscription reports false.
        assertEquals(false, await { PaySdk.cancelSubscribe(PaySdk.PAY_CHANNEL_WX) }!!.result)
        assertTrue(await { PaySdk.logout() })
        server.deviceUsers.remove(PaySdk.deviceToken) // H3015: the SDK registers the device again and repeats the call
        assertNotNull(await { PaySdk.queryUser() })
        assertTrue(await { PaySdk.unregister() })
        // After unregister the next query registers again and gets a different user id.
        assertNotEquals(user.id, await { PaySdk.queryUser() }!!.id)
    }

    // A WeChat subscription is signed in WeChat; back in the app the order is polled: unsigned fails, signed pays.
    @Test
    fun weChatSubscriptionPollsSignOnReturn() {
        // A subscribing SKU on channel 0, bought after the WeChat login below.
        start(sku("wx_auto", 30, 1990, 0, true))
        PayTestKit.loginWeChat("c59")
        val sku = await { PaySdk.querySkus() }!!.single()
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var result: Int? = null
        fun buyAndReturn(sign: Boolean) {
            result = null
            // Counting orders before the purchase lets the next check confirm exactly one new
            // order per attempt.
            val before = server.orders.size
            PaySdk.pay(page.get(), sku, paySuccess = { result = 0 }, payFail = { _, code, _ -> result = code })
            idleUntil { server.orders.size > before || result != null }
            assertEquals(before + 1, server.orders.size)
            if (sign) server.completePayment(server.orders.values.last().id)
            // Pausing and resuming the page stands in for returning from WeChat, which the SDK
            // answers by polling the order.
            page.pause().resume() // back from WeChat's contract page
            idleUntil { result != null }
        }
        // Unsigned, the result is PAY_RESULT_NOT_SIGN and no VIP is granted. Signed on the second
        // try, the result is success and the subscription is active.
        buyAndReturn(sign = false)
        assertEquals(PaySdk.PAY_RESULT_NOT_SIGN, result)
        assertFalse(vip())
        buyAndReturn(sign = true)
        assertEquals(0, result)
        assertTrue(await { PaySdk.isOnSubscribe() })
    }

    // The Alipay H5 channel opens Alipay with the order's pay page, then polls the user until VIP.
    @Test
    fun easyPayOpensAlipayAndPolls() {
        start(sku("ep_month", 30, 1990, PaySdk.PAY_CHANNEL_EASY_PAY, false))
        var result: Int? = null
        PaySdk.pay(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), await { PaySdk.querySkus() }!!.single(),
            paySuccess = { result = 0 }, payFail = { _, code, _ -> result = code })
        // peek leaves the intent in place for the nextStartedActivity call below, which consumes
        // it.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.data?.scheme == "alipays" }
        val order = server.orders.values.last()
        // The order id is encoded inside the data string, so it is decoded before searching for
        // payOrderId.
        assertTrue(Uri.decode(shadowOf(app).nextStartedActivity.dataString).contains("payOrderId=${order.id}"))
        assertFalse(vip())
        server.completePayment(order.id)
        idleUntil { result != null }
        assertEquals(0, result)
        assertTrue(vip())
    }

    // A channel without a platform (Xiaomi here), or WeChat or Alipay absent, fails the purchase.
    @Test
    fun payFailsWithoutChannelOrApp() {
        // Channels 0 and 1 have platforms, but neither app is installed. Channel 8 has no
        // platform, so it ends in the other error.
        start(sku("wx_year", 365, 9900, 0, false), sku("ali_month", 30, 1990, 1, true), sku("mi_month", 30, 1990, 8, true))
        val fails = ArrayList<Int>()
        // paySuccess calls fail(), so any purchase that succeeds ends the test.
        await { PaySdk.querySkus() }!!.forEach { PaySdk.pay(host(), it, paySuccess = { fail() }, payFail = { _, code, _ -> fails += code }) }
        idleUntil { fails.size == 3 }
        // Sorting removes any dependence on callback order. The expected list is written already
        // sorted.
        assertEquals(listOf(PaySdk.PAY_RESULT_NOT_INSTALL, PaySdk.PAY_RESULT_NOT_INSTALL, PaySdk.PAY_RESULT_OTHER_ERROR), fails.sorted())
        assertFalse(vip())
    }

    // WeChat answers the login at <pkg>.wxapi.WXEntryActivity and the payment at WXPayEntryActivity.
    @Test
    fun weChatCallbackLogsInAndCompletesPay() {
        start(sku("wx_year", 365, 9900, 0, false))
        // Both wxapi aliases must resolve in the manifest, or WeChat's answers could not be
        // delivered.
        for (alias in listOf("WXEntryActivity", "WXPayEntryActivity")) assertNotNull(app.packageManager.resolveActivity(PayTestKit.wxAnswer(alias, Bundle()), 0))
        // Login code "c1" gives the third-party user id "0-c1".
        assertEquals("0-c1", PayTestKit.loginWeChat("c1").paymentThirdPlatformUserId)
        assertTrue(PaySdk.isLogin)
        var paid = false
        PaySdk.pay(host(), await { PaySdk.querySkus() }!!.single(), paySuccess = { paid = true }, payFail = { _, _, m -> fail(m) })
        // The pay step is taken as started once an activity of the WeChat package is launched.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.packageName == "com.tencent.mm" } // WeChat opens to pay
        assertFalse(paid || vip())
        // Pays the order on the server, then delivers WeChat's PayResp, which completes the
        // pending pay call.
        PayTestKit.completeWxPay("0-c1")
        idleUntil { paid }
        assertTrue(vip())
    }

    // The subscription page shows the renewing subscription and cancels it on the server.
    @Test
    fun subInfoPageCancelsRenewal() {
        start(sku("wx_auto", 30, 1990, 0, true))
        // buy creates the order and pays it at once, so the renewing subscription exists before
        // the page opens.
        val order = buy("wx_auto")
        val from = host()
        PaySdk.openSubscribeInfoPage(from)
        val page = Robolectric.buildActivity(SubInfoActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The cancel button turns enabled once the page has loaded the subscription.
        idleUntil { page.findViewById<View>(R.id.cancel_sub).isEnabled }
        // The price of 1990 is shown as 19.9, so prices are stored in hundredths.
        assertEquals("19.9元", page.findViewById<TextView>(R.id.next_pay_amount).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.vip_badge).visibility)
        page.findViewById<View>(R.id.cancel_sub).performClick()
        clickDialog(app.getString(R.string.ok))
        // Success needs both the server order no longer renewing and the success dialog shown.
        idleUntil { !server.orders[order]!!.renewing && dialogShows(app.getString(R.string.pay_sdk_cancel_sub_suc)) }
        assertFalse(await { PaySdk.isOnSubscribe() })
    }

    // The record page lists purchases newest first; refund is offered only while VIP is valid.
    @Test
    fun recordPageRefundsWhileVipValid() {
        // wx_none has 0 days, so buying it pays an order that grants no VIP time.
        start(sku("wx_month", 30, 1990, 0, false), sku("wx_none", 0, 100, 0, false))
        fun open(count: Int): RecyclerView {
            val from = host()
            PaySdk.openSubscribeRecordPage(from)
            val list = Robolectric.buildActivity(SubRecordActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
                .findViewById<RecyclerView>(R.id.recycler_view)
            idleUntil { list.adapter?.itemCount == count }
            return list
        }
        // Measures and lays out the list at 1080 by 1920 on every call, so child 0 reflects the
        // current data. That child is the newest record.
        fun RecyclerView.refund(): TextView { measure(0, 0); layout(0, 0, 1080, 1920); return getChildAt(0).findViewById(R.id.refund) }
        buy("wx_none") // paid, but no VIP time left
        // A paid record with no VIP time left offers no refund.
        assertFalse(open(1).refund().isEnabled)
        val order = buy("wx_month")
        // Two records now, and the first child is the wx_month purchase just made, whose refund is
        // enabled.
        val list = open(2)
        assertEquals("申请退款", list.refund().text.toString())
        assertTrue(list.refund().isEnabled)
        list.refund().performClick()
        clickDialog(app.getString(R.string.ok))
        idleUntil { server.orders[order]!!.refunded && dialogShows(app.getString(R.string.pay_sdk_refund_success)) }
        assertFalse(vip())
        clickDialog(app.getString(R.string.ok))
        // After the second dialog is dismissed, the row's label changes to the refunded text and
        // the button stays disabled.
        idleUntil { list.refund().text.toString() == "退款成功" }
        assertFalse(list.refund().isEnabled)
    }
}
