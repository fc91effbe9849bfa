package com.tools.pay.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.PaySdk
import com.tools.pay.PayTestSupport
import com.tools.pay.PayTestSupport.server
import com.tools.pay.R
import com.tools.pay.net.Request
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServer

/** Job 55: the purchase records list the paid order, and its refund ends the VIP. */
@RunWith(RobolectricTestRunner::class)
class SubRecordActivityTest {
    @Test
    fun refundOfValidPurchase() {
        server.skus += AppServer.Sku("record_month", "半年会员", 180, 6800, PaySdk.PAY_CHANNEL_WX, page = "page55")
        val app = PayTestSupport.startAfterConsent()
        val order = runBlocking { Request.createSkuPayOrder("record_month", null, null) }!!
        server.completePayment(order.payOrderId!!)
        PaySdk.openSubscribeRecordPage(app)
        val activity = Robolectric.buildActivity(SubRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        PayTestSupport.waitUntil { list.childCount == 1 }
        assertEquals("半年会员", list.getChildAt(0).findViewById<TextView>(R.id.sub_title).text)
        val refund = list.getChildAt(0).findViewById<TextView>(R.id.refund)
        assertTrue(refund.isEnabled)
        refund.performClick()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.ok))
        PayTestSupport.waitUntil { !runBlocking { PaySdk.queryUser() }!!.isVip }
        assertFalse(PaySdk.isVip)
    }

    private fun clickText(v: View, text: String) {
        if (v is TextView && v.text.toString() == text) v.performClick()
        if (v is ViewGroup) (0 until v.childCount).forEach { clickText(v.getChildAt(it), text) }
    }
}
