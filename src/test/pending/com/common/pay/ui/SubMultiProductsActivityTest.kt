package com.common.pay.ui

import android.content.Intent
import android.view.WindowManager
import account.AccountManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import com.tools.pay.PayTestSupport
import com.tools.pay.PayTestSupport.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.AppServer

/** Job 50: the pay page lists the server's products; paying asks for login first and leaves the user unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubMultiProductsActivityTest {
    @Test
    fun productsFromServerAndPayNeedsLogin() {
        server.skus += AppServer.Sku("page_year", "年会员", 365, 9800, PaySdk.PAY_CHANNEL_ALI, page = "page1")
        val app = PayTestSupport.startAfterConsent()
        val events = mutableListOf<String>()
        AccountManager.trackEvent = { _, _, value, _ -> events += value }
        val intent = Intent(app, SubMultiProductsActivity::class.java).putExtra("extra_source", "settings")
        val activity = Robolectric.buildActivity(SubMultiProductsActivity::class.java, intent).setup().get()
        assertNotEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SubMultiProductsFragment>().single()
        PayTestSupport.waitUntil { fragment.mSubAdapter?.itemCount == 1 }
        assertEquals("page_year", fragment.curSelectedProduct!!.sku.id)

        fragment.mPayButton!!.performClick()
        // Not logged in: the phone login starts with the page's listener; its success resumes the payment,
        // which no registered Alipay platform can take.
        PhoneLoginHelper.getPlCallback()!!.onLoginSuccess("one_key_login")
        PayTestSupport.waitUntil { "pay_fail_-1" in events }
        assertFalse(PaySdk.isVip)
        assertFalse(activity.isFinishing)
    }
}
