package com.common.pay.ui

import android.widget.TextView
import account.AccountManager
import com.common.pay.R
import com.tools.pay.PaySdk
import com.tools.pay.PayTestSupport
import com.tools.pay.PayTestSupport.server
import com.tools.pay.net.Request
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** Job 52: a VIP's membership page shows the expiry; renewal management needs a running subscription. */
@RunWith(RobolectricTestRunner::class)
class PayVipUserInfoActivityTest {
    @Test
    fun vipPageShowsExpiryAndNoRenewalManagerWithoutSubscription() {
        server.skus += AppServer.Sku("vip_month", "月会员", 30, 1800, PaySdk.PAY_CHANNEL_WX, page = "page52")
        val app = PayTestSupport.startAfterConsent()
        val order = runBlocking { Request.createSkuPayOrder("vip_month", null, null) }!!
        server.completePayment(order.payOrderId!!)
        val user = runBlocking { AccountManager.fetchUser() }!!
        assertTrue(user.isVip)
        val activity = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        val expiry = activity.findViewById<TextView>(R.id.vipInfoExpireDate).text.toString()
        assertTrue(expiry, expiry.contains(java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(user.vipExpireTimeTimestamp))))
        activity.findViewById<TextView>(R.id.vipInfoTvRenewalManager).performClick()
        assertEquals(app.getString(R.string.str_pay_no_sub_manager), ShadowToast.getTextOfLatestToast())
    }
}
