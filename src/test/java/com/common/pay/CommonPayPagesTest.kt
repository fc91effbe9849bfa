package com.common.pay

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import account.AccountManager
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.common.pay.sub.SubRenewalManagerActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.common.pay.ui.SubMultiProductsActivity
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import com.tools.pay.PayTestKit.await
import com.tools.pay.PayTestKit.idleUntil
import com.tools.pay.PayTestKit.server
import com.tools.pay.PayTestKit.sku
import com.quarolia.zsxc.settings.SettingFragment
import com.quarolia.zsxc.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class CommonPayPagesTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The user bought [skuId] (the pay channel's notice comes from test code) and the app fetched the user. */
    private fun buy(skuId: String): String {
        val order = await { PaySdk.createSkuPayOrder(skuId) }!!.payOrderId!!
        server.completePayment(order)
        await { AccountManager.fetchUser() }
        return order
    }

    private fun waitMs(ms: Long) { val end = System.currentTimeMillis() + ms; idleUntil { System.currentTimeMillis() > end } }

    // Job 47: the settings VIP card routes a non-VIP to the pay page and a VIP to the membership page.
    @Test
    fun settingsVipCardRoutesByVip() {
        server.skus.clear()
        server.skus += sku("wx_year", 365, 9900, PaySdk.PAY_CHANNEL_WX, false)
        PayTestKit.startPaySdk(app)
        await { AccountManager.fetchUser() }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idleUntil { settings.supportFragmentManager.fragments.any { it is SettingFragment && it.view != null } }
        val card = settings.findViewById<View>(com.quarolia.zsxc.R.id.cl_vip_card)
        card.performClick()
        val pay = shadowOf(settings).nextStartedActivity
        assertEquals(SubMultiProductsActivity::class.java.name, pay.component!!.className)
        assertEquals("setting", pay.getStringExtra("extra_source"))
        Robolectric.buildActivity(SubMultiProductsActivity::class.java, pay).setup().destroy()
        buy("wx_year")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        card.performClick()
        assertEquals(PayVipUserInfoActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    // Job 50: the common pay page: products, login before paying, the VIP state handed back on close.
    @Test
    fun commonPayPage() {
        server.skus.clear()
        server.skus += sku("ali_forever", -1, 6800, PaySdk.PAY_CHANNEL_ALI, false, "page1")
        PayTestKit.startPaySdk(app)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closedVip: Boolean? = null
        AccountManager.toDetailPage(host, "home") { closedVip = it }
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(SubMultiProductsActivity::class.java, intent).setup()
        val page = controller.get()
        assertEquals("home", page.source)
        val frag = page.supportFragmentManager.fragments.single() as SubMultiProductsFragment
        idleUntil { frag.mSubAdapter?.products?.any { it.sku.id == "ali_forever" } == true }
        val events = ArrayList<String>()
        AccountManager.trackEvent = { event, _, value, _ -> events += "$event:$value" }
        frag.mSubAdapter!!.mSelectProduct = frag.mSubAdapter!!.products.first { it.sku.id == "ali_forever" }
        frag.mPayButton!!.performClick()
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        PayTestKit.loginWeChat(app, "c50")
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        frag.mPayButton!!.performClick()
        idleUntil { events.any { it.startsWith("fail:pay_fail") } }
        assertTrue(server.orders.values.none { it.user.thirdId == "0-c50" })
        controller.pause().stop().destroy()
        assertEquals(false, closedVip)
        assertNull(SubMultiProductsActivity.onCloseCallback)
    }

    // Job 52: the membership page shows the expiry and opens renewal management only for a running subscription.
    @Test
    fun membershipPage() {
        server.skus.clear()
        server.skus += listOf(sku("wx_month", 30, 1990, PaySdk.PAY_CHANNEL_WX, false), sku("ali_auto", 30, 1990, PaySdk.PAY_CHANNEL_ALI, true))
        PayTestKit.startPaySdk(app)
        buy("wx_month")
        val page = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        val expire = page.findViewById<android.widget.TextView>(R.id.vipInfoExpireDate).text.toString()
        assertTrue(expire, expire.startsWith(app.getString(R.string.v_f_t, "").trim()))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.vipInfoIvLogo).visibility)
        waitMs(1500) // the page asks the server whether a subscription runs
        page.findViewById<View>(R.id.vipInfoTvRenewalManager).performClick()
        assertEquals(app.getString(R.string.str_pay_no_sub_manager), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)

        buy("ali_auto")
        val again = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        waitMs(1500)
        again.findViewById<View>(R.id.vipInfoTvRenewalManager).performClick()
        assertEquals(SubRenewalManagerActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
