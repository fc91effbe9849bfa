/*
 * Tests the common pay pages against PayTestKit's server. One is the multi-product page reached
 * through AccountManager.toDetailPage, with a phone login before paying. The other is the
 * membership page with its renewal-manager link. Purchases go through PayTestKit, and
 * AccountManager.fetchUser is awaited afterwards. Time-based waits step the looper until
 * wall-clock time has passed, so replies from the pages' background server queries get handled.
 */
package com.common.pay

import account.AccountManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.common.pay.adapter.SubPageProductAdapter
import com.common.pay.sub.SubRenewalManagerActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.common.pay.ui.SubMultiProductsActivity
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.PayTestKit
import com.tools.pay.PayTestKit.app
import com.tools.pay.PayTestKit.await
import com.tools.pay.PayTestKit.idleUntil
import com.tools.pay.PayTestKit.server
import com.tools.pay.PayTestKit.sku
import com.tools.pay.PayTestKit.start
import org.junit.Assert.*
import phonelogin.ui.AesCipherUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommonPayPagesTest {
    /** The user bought [skuId] and the app fetched the user. */
    private fun buy(skuId: String) { PayTestKit.buy(skuId); await { AccountManager.fetchUser() } }

    /**
     * Steps the looper until ms of real time have passed, so server replies posted in the meantime
     * are handled.
     */
    private fun waitMs(ms: Long) { val end = System.currentTimeMillis() + ms; idleUntil { System.currentTimeMillis() > end } }

    // The common pay page: products, login before paying (phone login), the VIP state handed back on close.
    @Test
    fun commonPayPage() {
        start(sku("ali_forever", -1, 6800, 1, false, "page1", 4), sku("ali_quarter", 92, 2800, 1, false, "page1", 1),
            sku("ali_auto", 30, 1990, 1, true, "page1", 2))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closedVip: Boolean? = null
        // The callback receives the VIP state when the page closes. It stays null if the callback
        // never runs.
        AccountManager.toDetailPage(host, "home") { closedVip = it }
        val controller = Robolectric.buildActivity(SubMultiProductsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = controller.get()
        assertEquals("home", page.source)
        val frag = page.supportFragmentManager.fragments.single() as SubMultiProductsFragment
        // The wait ends only when all three ali_ products configured above are listed.
        idleUntil { frag.mSubAdapter?.products?.count { it.sku.id.startsWith("ali_") } == 3 }
        // Each product is labelled by the kind the server gives it.
        val list = frag.requireView().findViewById<RecyclerView>(R.id.sub_recyclerView)
        // Maps each SKU id to the custom name shown in its view holder, and compares it with the
        // string resource expected for that product's kind.
        assertEquals(mapOf("ali_forever" to R.string.zsxc_pay_v_s_u_f, "ali_quarter" to R.string.zsxc_pay_v_s_m_z,
            "ali_auto" to R.string.zsxc_pay_v_s_u_m_o).mapValues { app.getString(it.value) },
            frag.mSubAdapter!!.products.mapIndexed { i, p -> p.sku.id to (list.findViewHolderForAdapterPosition(i)
                as SubPageProductAdapter.MyProductViewHolder).customName.text.toString() }.toMap())
        val events = ArrayList<String>()
        // Records each event as event:value, so the wait further down can detect pay_success.
        AccountManager.trackEvent = { event, _, value, _ -> events += "$event:$value" }
        // Selects the forever product directly on the adapter instead of tapping its row.
        frag.mSubAdapter!!.mSelectProduct = frag.mSubAdapter!!.products.first { it.sku.id == "ali_forever" }
        PayTestKit.installAlipay()
        frag.mPayButton!!.performClick()
        // Login first: the SMS page (no one-key number); once logged in, the purchase goes on in Alipay.
        val login = Robolectric.buildActivity(PlNoteLoginActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        idleUntil { true }
        // Views of the login page are looked up by resource name.
        fun v(name: String) = login.findViewById<View>(login.resources.getIdentifier(name, "id", login.packageName))
        (v("etInputPhone") as EditText).setText("13700005050")
        v("ivCheck").performClick()
        v("btnGetVerify").performClick()
        // The server keys the SMS code by the encrypted number, and the paid order's thirdId is
        // 14- followed by that same value.
        val phone = AesCipherUtil.encryptAes("13700005050")!!
        // Waits until both the code exists on the server and the verify field exists on the page.
        idleUntil { server.smsCode(phone) != null && v("etInputVerify") != null }
        (v("etInputVerify") as EditText).setText(server.smsCode(phone))
        v("btnGetSubmit").performClick()
        // Submitting the code logs the user in, the purchase then continues in Alipay, and
        // payInAlipay completes it.
        PayTestKit.payInAlipay()
        idleUntil { events.any { it.startsWith("pay_success") } }
        assertEquals("14-$phone", server.orders.values.last { it.paid }.user.thirdId)
        // Destroying the page fires the toDetailPage callback, which carries true after the paid
        // order.
        controller.pause().stop().destroy()
        assertEquals(true, closedVip)
    }

    // The membership page shows the expiry; renewal management opens only for a running subscription.
    @Test
    fun membershipPage() {
        start(sku("wx_month", 30, 1990, 0, false), sku("ali_auto", 30, 1990, 1, true))
        buy("wx_month")
        val page = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        val expire = page.findViewById<TextView>(R.id.vipInfoExpireDate).text.toString()
        // The expiry text must begin with the v_f_t string formatted with an empty argument and
        // then trimmed.
        assertTrue(expire, expire.startsWith(app.getString(R.string.v_f_t, "").trim()))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.vipInfoIvLogo).visibility)
        waitMs(1500) // the page asks the server whether a subscription runs
        page.findViewById<View>(R.id.vipInfoTvRenewalManager).performClick()
        // A month purchase with no auto-renewal is not a running subscription, so the link shows a
        // toast and starts nothing.
        assertEquals(app.getString(R.string.str_pay_no_sub_manager), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
        buy("ali_auto")
        // A fresh page is needed after the auto-renewing purchase, so that its own server query
        // sees the subscription.
        val again = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        waitMs(1500)
        again.findViewById<View>(R.id.vipInfoTvRenewalManager).performClick()
        assertEquals(SubRenewalManagerActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
