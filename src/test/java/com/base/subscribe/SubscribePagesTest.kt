/*
 * Drives the subscription pages under Robolectric against PayTestKit's server. Each test registers
 * SKUs with start(sku(...)), opens a page or dialog, and steps the main looper with idleUntil or
 * idleFor until the asynchronous product load, login or payment has landed. Logins and payments
 * are finished through PayTestKit helpers such as loginWeChat, completeWxPay, installAlipay and
 * payInAlipay. Results are read from PaySdk's flags and from the server's order map. Taps that
 * should open another screen are checked through the intent the host activity started.
 */
package com.base.subscribe

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.subscribe.ui.ProtocolSpan
import com.airbnb.lottie.LottieDrawable
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.*
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.VipExpireDialog
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import com.base.subscribe.module.renewal.frag.OpenRecordFrag
import com.base.subscribe.module.web.WebClientActivity
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import com.tools.pay.PayTestKit.app
import com.tools.pay.PayTestKit.idleUntil
import com.tools.pay.PayTestKit.server
import com.tools.pay.PayTestKit.sku
import com.tools.pay.PayTestKit.start
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscribePagesTest {
    /**
     * Takes the next intent that the activity started, which is how a tap that opens login or
     * another page is detected.
     */
    private fun started(from: android.app.Activity) = shadowOf(from).nextStartedActivity
    /**
     * Advances the main looper's clock by whole seconds, which is used to let the pages'
     * countdowns run out.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // A non-VIP gets the product page (retention offer on leaving, login before paying); a VIP the member page.
    @Test
    fun multProductPage() {
        // The second SKU is tied to the exit-dialog page, and it is the one findExitProduct
        // returns later.
        start(sku("wx_forever", -1, 6800, 0, false, PaySdkManager.PAGE_MULTIPLE), sku("wx_exit", 30, 990, 0, false, PaySdkManager.PAGE_EXIT_DIALOG))
        val page = Robolectric.buildActivity(MultProductActivity::class.java, Intent(app, MultProductActivity::class.java).putExtra("source", "home")).setup().get()
        val frag = page.supportFragmentManager.fragments.single() as MultProductFragment
        // Both conditions must hold before back is pressed, so the exit dialog has a product to
        // offer.
        idleUntil { frag.productAdapter?.itemCount == 1 && frag.exitDialog?.findExitProduct() != null }
        idleFor(4) // the close countdown
        // Back pressed after the countdown opens the retention dialog instead of closing the page.
        page.onBackPressedDispatcher.onBackPressed()
        idleUntil { frag.exitDialog!!.isAdded }
        assertEquals("wx_exit", frag.exitDialog!!.findExitProduct()!!.sku.id)
        frag.exitDialog!!.dismiss()
        frag.viewBinding.optionRadioFour.performClick() // WeChat pay
        // The order count taken before the tap shows that no order is created while the user is
        // logged out.
        val orders = server.orders.size
        frag.viewBinding.loadingAnimation.performClick()
        assertEquals(ALiLoginActivity::class.java.name, started(page).component!!.className)
        assertEquals(orders, server.orders.size)
        // After the WeChat login as c48, the payment is completed for the id 0-c48.
        PayTestKit.loginWeChat("c48")
        frag.viewBinding.loadingAnimation.performClick()
        PayTestKit.completeWxPay("0-c48")
        // A successful purchase shows up as ForeverVipBuySuccessDialog in the fragment's child
        // manager.
        idleUntil { frag.childFragmentManager.fragments.any { it is ForeverVipBuySuccessDialog } }
        assertTrue(PaySdk.isVip)
        // A fresh launch of the same activity, now as a VIP, hosts SubFeatureFragment as its
        // single fragment instead of the product page.
        val feature = Robolectric.buildActivity(MultProductActivity::class.java).setup().get().supportFragmentManager.fragments.single() as SubFeatureFragment
        idleUntil { feature.viewBinding.labelOne.text == app.getString(R.string.string_vip_forever) }
    }

    // The login page asks for consent, then logs in with Alipay (without the Alipay app the login fails).
    @Test
    fun aliLoginPage() {
        // No SKUs are registered, since only the login flow runs here.
        start()
        val page = Robolectric.buildActivity(ALiLoginActivity::class.java).setup().get()
        page.viewBinding.loginButton.performClick()
        // Agreeing in the consent dialog ticks the page's agreement box and continues the login.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree_login).performClick()
        idleUntil { true }
        assertTrue(page.viewBinding.cbAgreement.isChecked)
        // The Alipay app is not installed yet, so the login fails with a toast and the user stays
        // logged out.
        assertEquals(app.getString(R.string.str_login_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(PaySdk.isLogin)
        PayTestKit.installAlipay()
        page.viewBinding.loginButton.performClick()
        // Reads the most recent Alipay launch and checks that its action query parameter is auth.
        assertEquals("auth", PayTestKit.alipayOpened().getQueryParameter("action"))
        PayTestKit.alipayAnswer("9000", "a57")
        // The page finishes itself once the Alipay answer has been handled, and the user id
        // becomes 1-a57.
        idleUntil { page.isFinishing }
        assertTrue(PaySdk.isLogin)
        assertEquals("1-a57", PaySdk.userFlow.value!!.paymentThirdPlatformUserId)
    }

    // The single-product page: back only after the countdown; login first; it pays on the Alipay channel.
    @Test
    fun singleProductPage() {
        // The external JSON carries btnText, which the page puts on the Lottie button.
        start(sku("ali_week", 7, 990, 1, true, PaySdkManager.PAGE_SINGLE, external = """{"btnText":"立即开通"}"""))
        val page = Robolectric.buildActivity(SingleProductActivity::class.java, Intent(app, SingleProductActivity::class.java).putExtra("source", "launch")).setup().get()
        val frag = page.supportFragmentManager.fragments.single() as SingleProductFragment
        // The product arrives asynchronously, and the button text is set only after it does.
        idleUntil { frag.product != null }
        // The subscribe button's label is the product's btnText.
        assertEquals("立即开通", (frag.binding!!.animationView.drawable as LottieDrawable).textDelegate!!.getTextInternal("", ""))
        // The countdown has not run out, so back is ignored and the page stays open.
        page.onBackPressed()
        assertFalse(page.isFinishing)
        // A tap while logged out opens the login page instead of the price dialog.
        frag.binding!!.animationView.performClick()
        assertEquals(ALiLoginActivity::class.java.name, started(page).component!!.className)
        PayTestKit.loginWeChat("c49")
        PayTestKit.installAlipay()
        // Once logged in and with Alipay installed, the tap opens priceDialog. Its labelTwo option
        // leads to the Alipay payment below.
        frag.binding!!.animationView.performClick()
        frag.priceDialog!!.binding.labelTwo.performClick()
        PayTestKit.payInAlipay()
        idleUntil { PaySdk.isVip }
        // The paid order belongs to the WeChat login's user 0-c49, even though Alipay carried the
        // payment.
        assertEquals("0-c49", server.orders.values.last { it.paid }.user.thirdId)
        // After the four-second countdown, back is accepted and the page finishes.
        idleFor(4)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    // The expiry dialog sells its page's product; renewing needs a login and a paid order.
    @Test
    fun vipExpireDialogRenews() {
        // The SKU is tied to the exit-dialog page, which is the page whose product the expiry
        // dialog sells.
        start(sku("wx_renew", 30, 1500, 0, false, PaySdkManager.PAGE_EXIT_DIALOG))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = VipExpireDialog.newInstance("expire")
        // prepare starts loading the dialog's product before the dialog is shown. The wait that
        // follows holds until selectProduct is set.
        BaseSubDialog.prepare(dialog)
        idleUntil { dialog.selectProduct != null }
        dialog.show(host.supportFragmentManager, "expire")
        // The button is looked up in the dialog's view, so the test waits until that view is
        // created.
        idleUntil { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.bt_sub).performClick()
        // A tap while logged out starts the login page from the hosting activity.
        assertEquals(ALiLoginActivity::class.java.name, started(host).component!!.className)
        PayTestKit.loginWeChat("c51")
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        dialog.requireView().findViewById<View>(R.id.bt_sub).performClick()
        PayTestKit.completeWxPay("0-c51")
        idleUntil { PaySdk.isVip && !dialog.isAdded } // paid: the dialog closes
        assertEquals("0-c51", server.orders.values.last { it.paid }.user.thirdId)
    }

    // The renewal manager shows the running auto-renewal and cancels it on the server.
    @Test
    fun renewalManagerCancels() {
        // No page is given, because PayTestKit.buy purchases the SKU directly.
        start(sku("ali_auto", 30, 1990, 1, true))
        val order = PayTestKit.buy("ali_auto")
        // Refreshes the user after the purchase, so the renewal manager sees the running
        // subscription.
        PayTestKit.await { UserManager.queryUser() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RenewalManagerActivity.launch(host)
        // The page is built from the intent that launch sent, so any extras it set reach the page.
        val page = Robolectric.buildActivity(RenewalManagerActivity::class.java, started(host)).setup().get()
        assertEquals(View.VISIBLE, page.mBinding.iconRight.visibility)
        idleUntil { page.supportFragmentManager.fragments.any { it is AutoRenewalFrag && it.binding != null } }
        val frag = page.supportFragmentManager.fragments.first { it is AutoRenewalFrag } as AutoRenewalFrag
        val button = frag.binding!!.labelOne
        // The button reads the cancel text only once the running subscription has loaded.
        idleUntil { button.text == app.getString(R.string.str_cancel_auto_renewal) }
        // The price 1990 is shown as 19.9, that is 1990 divided by 100.
        assertEquals("19.9", frag.binding!!.labelTwo.text.toString())
        button.performClick()
        // Confirms the dialog through its button that carries the same cancel text.
        PayTestKit.clickDialog(app.getString(R.string.str_cancel_auto_renewal))
        // Waits for both sides: the server order no longer renews, and the button has switched to
        // close.
        idleUntil { !server.orders[order]!!.renewing && button.text == app.getString(R.string.str_close) }
        // The open-record tab lays out the order's row.
        page.mBinding.indicatorGroup.getChildAt(1).performClick()
        // The record list should hold exactly one row, for the single ali_auto order.
        idleUntil { (page.supportFragmentManager.fragments.firstOrNull { it is OpenRecordFrag } as OpenRecordFrag?)?.binding?.recyclerView?.childCount == 1 }
    }

    // The member notice opens from the product page; the agreement link opens the web page.
    @Test
    fun memberNoticeAndTerms() {
        start(sku("ali_auto", 30, 1990, 1, true, PaySdkManager.PAGE_MULTIPLE))
        val page = Robolectric.buildActivity(MultProductActivity::class.java).setup().get()
        val frag = page.supportFragmentManager.fragments.single() as MultProductFragment
        idleUntil { frag.productAdapter?.itemCount == 1 }
        // tipFour opens MemberNoticeActivity, which is built from the next started intent.
        frag.viewBinding.tipFour.performClick()
        val notice = Robolectric.buildActivity(MemberNoticeActivity::class.java, started(page)).setup().get()
        notice.findViewById<View>(R.id.back_button).performClick()
        assertTrue(notice.isFinishing)
        val text = frag.viewBinding.noteText.text as Spanned
        // The note text holds exactly one ProtocolSpan. Calling its onClick, as a tap would,
        // launches WebClientActivity.
        text.getSpans(0, text.length, ProtocolSpan::class.java).single().onClick(frag.viewBinding.noteText)
        val web = Robolectric.buildActivity(WebClientActivity::class.java, started(page)).setup().get()
        // The WebView is the first child of webContainer, and its last loaded url must be the
        // fragment's vipRenewalProtocol.
        assertEquals(frag.vipRenewalProtocol, shadowOf(web.viewBinding.webContainer.getChildAt(0) as WebView).lastLoadedUrl)
        assertEquals(app.getString(R.string.string_protocol_renewal), web.viewBinding.titleText.text.toString())
    }
}
