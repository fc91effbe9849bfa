package com.tools.pay.ui

import android.view.View
import android.widget.TextView
import com.tools.pay.PaySdk
import com.tools.pay.PayTestSupport
import com.tools.pay.PayTestSupport.server
import com.tools.pay.R
import com.tools.pay.net.Request
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServer

/** Job 54: the subscription info page shows the running WeChat subscription and cancels its renewal. */
@RunWith(RobolectricTestRunner::class)
class SubInfoActivityTest {
    @Test
    fun showsSubscriptionAndCancelsRenewal() {
        server.skus += AppServer.Sku("info_month", "连续包月", 30, 1800, PaySdk.PAY_CHANNEL_WX, subscribe = true, page = "page54")
        val app = PayTestSupport.startAfterConsent()
        val order = runBlocking { Request.createSkuPayOrder("info_month", null, null) }!!
        server.completePayment(order.payOrderId!!)
        PaySdk.openSubscribeInfoPage(app, intArrayOf(PaySdk.PAY_CHANNEL_WX))
        val activity = Robolectric.buildActivity(SubInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val cancel = activity.findViewById<TextView>(R.id.cancel_sub)
        PayTestSupport.waitUntil { cancel.isEnabled }
        assertEquals(PaySdk.getPayChannelAppName(PaySdk.PAY_CHANNEL_WX), activity.findViewById<TextView>(R.id.pay_channel).text)
        assertEquals("18.0元", activity.findViewById<TextView>(R.id.next_pay_amount).text)

        cancel.performClick()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.ok))
        PayTestSupport.waitUntil { ShadowDialog.getLatestDialog().isShowing && hasText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.pay_sdk_cancel_sub_suc)) }
        ShadowDialog.getLatestDialog().dismiss()
        PayTestSupport.waitUntil { !cancel.isEnabled }
        assertFalse(cancel.isEnabled)
    }

    private fun hasText(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) || (v is android.view.ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })

    private fun clickText(v: View, text: String) {
        if (v is TextView && v.text.toString() == text) v.performClick()
        if (v is android.view.ViewGroup) (0 until v.childCount).forEach { clickText(v.getChildAt(it), text) }
    }
}
