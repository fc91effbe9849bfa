package com.base.subscribe

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.subscribe.ui.ProtocolSpan
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.SingleProductActivity
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.product.dialog.VipExpireDialog
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import com.base.subscribe.module.web.WebClientActivity
import java.time.Duration
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.MultProductActivity
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import com.tools.pay.PayTestKit.idleUntil
import com.tools.pay.PayTestKit.server
import com.tools.pay.PayTestKit.sku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)

class SubscribePagesTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    // Job 48: a non-VIP gets the product page; paying asks for login first; a VIP gets the member page.
    @Test
    fun multProductPage() {
        server.skus.clear()
        server.skus += sku("wx_forever", -1, 6800, PaySdk.PAY_CHANNEL_WX, false, PaySdkManager.PAGE_MULTIPLE)
        server.skus += sku("wx_exit", 30, 990, PaySdk.PAY_CHANNEL_WX, false, PaySdkManager.PAGE_EXIT_DIALOG)
        PayTestKit.startPaySdk(app)
        val page = Robolectric.buildActivity(MultProductActivity::class.java,
            Intent(app, MultProductActivity::class.java).putExtra("source", "home")).setup().get()
        val frag = page.supportFragmentManager.fragments.single() as MultProductFragment
        idleUntil { frag.productAdapter?.itemCount == 1 && frag.exitDialog?.findExitProduct() != null }
        // Leaving after the countdown offers the retention product.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        page.onBackPressedDispatcher.onBackPressed()
        idleUntil { frag.exitDialog!!.isAdded }
        assertEquals("wx_exit", frag.exitDialog!!.findExitProduct()!!.sku.id)
        frag.exitDialog!!.dismiss()
        frag.viewBinding.optionRadioFour.performClick() // WeChat pay
        frag.viewBinding.loadingAnimation.performClick()
        idleUntil { true }
        assertEquals(ALiLoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(server.orders.values.none { it.sku.id == "wx_forever" && it.user.thirdId == "0-c48" })

        PayTestKit.loginWeChat(app, "c48")
        frag.viewBinding.loadingAnimation.performClick()
        PayTestKit.completeWxPay(app, "0-c48")
        idleUntil { frag.childFragmentManager.fragments.any { it is ForeverVipBuySuccessDialog } }
        assertTrue(PaySdk.isVip)

        val again = Robolectric.buildActivity(MultProductActivity::class.java).setup().get()
        assertTrue(again.supportFragmentManager.fragments.single() is SubFeatureFragment)
    }

    // Job 57: the login page asks for consent first, then logs in with Alipay (no Alipay SDK in this build: login fails).
    @Test
    fun aliLoginPage() {
        PayTestKit.startPaySdk(app)
        val page = Robolectric.buildActivity(ALiLoginActivity::class.java).setup().get()
        page.viewBinding.loginButton.performClick()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        consent.findViewById<View>(R.id.tv_agree_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.viewBinding.cbAgreement.isChecked)
        assertEquals(app.getString(R.string.str_login_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(PaySdk.isLogin)
    }
    // Job 49: the single-product page: back only after the countdown; login first; the purchase goes to the Alipay channel.
    @Test
    fun singleProductPage() {
        server.skus.clear()
        server.skus += sku("ali_week", 7, 990, PaySdk.PAY_CHANNEL_ALI, true, PaySdkManager.PAGE_SINGLE)
        PayTestKit.startPaySdk(app)
        val page = Robolectric.buildActivity(SingleProductActivity::class.java,
            Intent(app, SingleProductActivity::class.java).putExtra("source", "launch")).setup().get()
        val frag = page.supportFragmentManager.fragments.single() as SingleProductFragment
        idleUntil { frag.product != null }
        page.onBackPressed()
        assertFalse(page.isFinishing)
        frag.binding!!.animationView.performClick()
        assertEquals(ALiLoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        PayTestKit.loginWeChat(app, "c49")
        frag.binding!!.animationView.performClick()
        frag.priceDialog!!.binding.labelTwo.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.str_vip_pay_error), ShadowToast.getTextOfLatestToast())
        assertFalse(PaySdk.isVip)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    // Job 51: the expiry dialog sells its page's product; renewing needs a login and a paid order.
    @Test
    fun vipExpireDialogRenews() {
        server.skus.clear()
        server.skus += sku("wx_renew", 30, 1500, PaySdk.PAY_CHANNEL_WX, false, PaySdkManager.PAGE_EXIT_DIALOG)
        PayTestKit.startPaySdk(app)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = VipExpireDialog.newInstance("expire")
        var paid: ProductEntity? = null
        dialog.callback = object : BaseSubDialog.SubDialogCallback {
            override fun onDismiss() {}
            override fun clickClose() {}
            override fun onLogin() = false
            override fun clickPay(productEntity: ProductEntity) {}
            override fun loginSuccess(userInfo: UserInfo) {}
            override fun payFailed(item: ProductEntity, errorCode: Int, errorMsg: String) = throw AssertionError(errorMsg)
            override fun paySuccess(item: ProductEntity?) { paid = item }
        }
        BaseSubDialog.prepare(dialog)
        idleUntil { dialog.selectProduct != null }
        dialog.show(host.supportFragmentManager, "expire")
        idleUntil { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.bt_sub).performClick()
        assertEquals(ALiLoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        PayTestKit.loginWeChat(app, "c51")
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        dialog.requireView().findViewById<View>(R.id.bt_sub).performClick()
        PayTestKit.completeWxPay(app, "0-c51")
        idleUntil { paid != null }
        assertEquals("wx_renew", paid!!.sku.id)
        assertTrue(PaySdk.isVip)
        idleUntil { !dialog.isAdded }
    }

    // Job 53: the renewal manager shows the running auto-renewal and cancels it on the server.
    @Test
    fun renewalManagerCancels() {
        server.skus.clear()
        server.skus += sku("ali_auto", 30, 1990, PaySdk.PAY_CHANNEL_ALI, true)
        PayTestKit.startPaySdk(app)
        val order = PayTestKit.await { PaySdk.createSkuPayOrder("ali_auto") }!!.payOrderId!!
        server.completePayment(order)
        PayTestKit.await { UserManager.queryUser() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RenewalManagerActivity.launch(host)
        val page = Robolectric.buildActivity(RenewalManagerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, page.mBinding.iconRight.visibility)
        idleUntil { page.supportFragmentManager.fragments.any { it is AutoRenewalFrag && it.binding != null } }
        val frag = page.supportFragmentManager.fragments.first { it is AutoRenewalFrag } as AutoRenewalFrag
        val button = frag.binding!!.labelOne
        idleUntil { button.text == app.getString(R.string.str_cancel_auto_renewal) }
        assertEquals("19.9", frag.binding!!.labelTwo.text.toString())
        button.performClick()
        PayTestKit.clickDialog(app.getString(R.string.str_cancel_auto_renewal))
        idleUntil { !server.orders[order]!!.renewing }
        idleUntil { button.text == app.getString(R.string.str_close) }
    }

    // Job 56: the member notice opens from the product page; the agreement links open the web page.
    @Test
    fun memberNoticeAndTerms() {
        server.skus.clear()
        server.skus += sku("ali_auto", 30, 1990, PaySdk.PAY_CHANNEL_ALI, true, PaySdkManager.PAGE_MULTIPLE)
        PayTestKit.startPaySdk(app)
        val page = Robolectric.buildActivity(MultProductActivity::class.java).setup().get()
        val frag = page.supportFragmentManager.fragments.single() as MultProductFragment
        idleUntil { frag.productAdapter?.itemCount == 1 }
        frag.viewBinding.tipFour.performClick()
        val notice = shadowOf(page).nextStartedActivity
        assertEquals(MemberNoticeActivity::class.java.name, notice.component!!.className)
        val noticePage = Robolectric.buildActivity(MemberNoticeActivity::class.java, notice).setup().get()
        noticePage.findViewById<View>(R.id.back_button).performClick()
        assertTrue(noticePage.isFinishing)
        val text = frag.viewBinding.noteText.text as Spanned
        text.getSpans(0, text.length, ProtocolSpan::class.java).single().onClick(frag.viewBinding.noteText)
        val web = shadowOf(page).nextStartedActivity
        assertEquals(WebClientActivity::class.java.name, web.component!!.className)
        val webPage = Robolectric.buildActivity(WebClientActivity::class.java, web).setup().get()
        assertEquals(frag.vipRenewalProtocol, shadowOf(webPage.viewBinding.webContainer.getChildAt(0) as WebView).lastLoadedUrl)
        assertEquals(app.getString(R.string.string_protocol_renewal), webPage.viewBinding.titleText.text.toString())
    }
}
