/*
 * Builds a subscription purchase page on top of SubBaseMultiFragment. It supplies the page key
 * "page1", local product data, the default SKUs, the product adapter and the dialogs, and
 * decorates the view with banners, a feature grid and a pulsing pay button. When product data
 * arrives or the selection changes, it shows or hides the renewal info area and rebuilds the
 * clickable protocol text for the current product. Login goes through PhoneLoginHelper with a
 * nested listener that logs events, refreshes the user and then runs LoginPayCheckLambda. Payment
 * results are logged with the page source before the base class handles them.
 */
package com.common.pay.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.adapter.SubPageGoodAdapter
import com.common.pay.adapter.SubPageProductAdapter
import com.common.pay.adapter.SubPageVipFeatureAdapter
import com.common.pay.adapter.SubpageBannerAdapter
import com.common.pay.databinding.FragmentSubMultiProductsLayoutBinding
import com.common.pay.dialog.SubProtocolDialog
import com.common.pay.dialog.SubSuccessDialog
import com.callaren.phonelogin.PhoneLoginHelper
import com.lib.banner.BannerDriver
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import account.AccountManager
import account.DefaultProducts
import login.PhoneLoginListener
import app.pay.renewal.AutoRenewalNoticeDialog2
import subpage.SubPageData
import app.pay.ui.LoginPayCheckLambda
import app.pay.ui.PayClickLambda
import app.util2.ClickableSpanBase
import app.util2.ViewClickBinder
import privacy.PrivacyDialog
import span.DrawableSpan
import java.math.BigDecimal
import kotlinx.coroutines.launch

class SubMultiProductsFragment : SubBaseMultiFragment() {
    /**
     * View binding set in onCreateView; every use goes through ?. so calls made while no view
     * exists do nothing.
     */
    private var binding: FragmentSubMultiProductsLayoutBinding? = null

    /**
     * Pulse animation of the pay button; its children repeat forever, so only a cancel stops it.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Taken from the host activity in onViewCreated and sent as "from_<source>" on pay success;
     * stays "unknown" when the host is not a SubMultiProductsActivity.
     */
    var source = "unknown"

    companion object {
        /**
         * Shows a short toast only while the fragment has a context; once detached the call does
         * nothing.
         */
        fun showToast(f: SubMultiProductsFragment, resId: Int) {
            f.context?.let {
                Toast.makeText(it, resId, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCloseDownTime(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sub_multi_products_layout, container, false)
        binding = FragmentSubMultiProductsLayoutBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is shown only when no local data is cached for "page1", the same key
        // onBindPage returns; onFetchDataSuccess and onFetchDataFailed both hide it again.
        if (!SkuDataHolder.isLocalMultiHadData("page1")) {
            showLoading()
        }

        (activity as? SubMultiProductsActivity)?.let {
            source = it.source
        }

        binding?.subPageIvTopBg?.let {
            Glide.with(it.context).load(R.drawable.img_sub_page_top_bg).into(it)
        }

        binding?.subPageBannerView?.let {
            it.adapter = SubpageBannerAdapter(SubPageData.banners)
            val driver = BannerDriver(it)
            driver.attachIndicator(binding?.subPageDotsIndicator)
            driver.attachLifecycle(this)
            driver.attach()
        }

        binding?.subPageRvVipFeature?.let {
            // Six grid columns, one vertical list of feature cells.
            it.layoutManager = GridLayoutManager(it.context, 6, GridLayoutManager.VERTICAL, false)
            it.adapter = SubPageVipFeatureAdapter(SubPageData.vipFeatures)
        }

        binding?.subPageIvVipCompare?.let {
            Glide.with(it.context).load(R.drawable.img_sub_vip_compare).into(it)
        }

        // Pay taps go to PayClickLambda, which receives this fragment.
        mPayButton?.let { ViewClickBinder.bind(it, PayClickLambda(this)) }

        // The goods pager uses the same BannerDriver wiring as the top banner, with its own
        // indicator.
        binding?.subPageVp2Good?.let {
            it.adapter = SubPageGoodAdapter(SubPageData.goods)
            val driver = BannerDriver(it)
            driver.attachIndicator(binding?.subPageGoodIndicator)
            driver.attachLifecycle(this)
            driver.attach()
        }

        // The animator is built for each view creation and released in onDestroyView, so it
        // always targets the current button and begins from the first keyframe.
        mPayButton?.let { payButton ->
            if (animatorSet == null) {
                val set = AnimatorSet()
                animatorSet = set

                // X keyframes 1.0 → 1.05 → 1.0 → 1.04; the Y keyframes below differ only in the
                // last value (1.03), so the final beat stretches the button slightly wider than
                // tall.
                val scaleValue1 = 1.0f
                val scaleValue2 = 1.05f
                val scaleValue3 = 1.0f
                val scaleValue4 = 1.04f

                val objValue1 = 1.0f
                val objValue2 = 1.05f
                val objValue3 = 1.0f
                val objValue4 = 1.03f

                val scaleX = ObjectAnimator.ofFloat(
                    payButton,
                    "scaleX",
                    scaleValue1,
                    scaleValue2,
                    scaleValue3,
                    scaleValue4
                )
                val scaleY = ObjectAnimator.ofFloat(
                    payButton,
                    "scaleY",
                    objValue1,
                    objValue2,
                    objValue3,
                    objValue4
                )

                // AnimatorSet.setDuration applies to each child, so each pass through the four
                // keyframes takes 1500 ms, and REVERSE plays the next pass backwards, forever.
                set.duration = 1500
                scaleX.repeatCount = ValueAnimator.INFINITE
                scaleY.repeatCount = ValueAnimator.INFINITE
                scaleX.repeatMode = ValueAnimator.REVERSE
                scaleY.repeatMode = ValueAnimator.REVERSE
                set.playTogether(scaleX, scaleY)
                set.start()
            }

            // Whether the set is new or already there, it is cancelled if running and started
            // again, so every view creation restarts the pulse from its first keyframe.
            val set = animatorSet
            if (set?.isRunning == true) {
                set.cancel()
            }
            set?.start()
        }

    }

    override fun onDestroyView() {
        // Cancelled before the base teardown so the infinite animation stops referencing the old
        // button.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroyView()
    }

    override val defaultProducts: List<Sku>
        get() = DefaultProducts.products

    override fun getPayChannel(): Int {
        // Matches the single channel listed in payChanelConfig.
        return 1
    }

    /**
     * true: 本地数据
     * false: 远程数据
     */
    override fun isUseLocalData(): Boolean {
        return true
    }

    override fun onBindPage(): String {
        // Page key shared with the SkuDataHolder check in onViewCreated.
        return "page1"
    }

    /**
     * 渠道配置
     */
    override fun payChanelConfig(): PayChanelConfig {
        return PayChanelConfig(
            listOf(1)
        )
    }

    override fun createSubAdapter(): SubBaseProductAdapter {
        return SubPageProductAdapter()
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        return SubSuccessDialog()
    }

    /**
     * Returns null, so this page supplies no exit retain dialog.
     */
    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        return null
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        // Reads curSelectedProduct when the dialog is created, so it reflects the selection at
        // that moment.
        return SubProtocolDialog(curSelectedProduct)
    }

    fun showLoading() {
        (activity as? SubMultiProductsActivity)?.let { it.runOnUiThread(ShowLoadingRunnable(it)) }
    }

    fun hideLoading() {
        (activity as? SubMultiProductsActivity)?.let { it.runOnUiThread(HideLoadingRunnable(it)) }
    }

    override fun onFetchDataSuccess() {
        hideLoading()
        // The area is VISIBLE only for a subscription product whose SKU channel is 5; a
        // non-subscription product, another channel or no selection all give GONE.
        binding?.subPageRenewalInfoArea?.let {
            val vis = curSelectedProduct?.let {
                if (it.sku?.payChannel == 5 && it.isSubProduct) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } ?: View.GONE
            it.visibility = vis
        }
        // Protocol text depends on the selected product, so it is rebuilt after every successful
        // fetch.
        updateProtocolText()
    }

    override fun onFetchDataFailed() {
        hideLoading()
    }

    /**
     * Applies the same visibility rule as onFetchDataSuccess, but to the newly selected product.
     */
    override fun onProductSelectChanged(product: ProductEntity, index: Int) {
        binding?.subPageRenewalInfoArea?.let {
            it.visibility = if (product.sku.payChannel == 5 && product.isSubProduct) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        updateProtocolText()
    }

    private fun updateProtocolText() {
        // Returns quietly when the view is gone or nothing is selected yet; the text is rebuilt on
        // the next fetch or selection change.
        val tvProtocol = binding?.tvProtocol ?: return
        val selectedProduct = curSelectedProduct ?: return

        val vipServiceProtocolText = getString(R.string.pay_string_app_protocol_vip_service)
        val renewalProtocolText = getString(R.string.pay_string_app_protocol_renewal)

        if (selectedProduct.isSubProduct) {
            // The stored price is divided by 100 exactly, so BigDecimal never needs rounding here:
            // a subscribePrice of 1990 becomes "19.9" and the text shows "¥19.9".
            val price = BigDecimal.valueOf(selectedProduct.sku.subscribePrice).divide(BigDecimal(100))
                .toPlainString()
            val period = selectedProduct.renewalPeriod
            val originProtocolText = getString(
                R.string.pay_srt_bottom_protocol_renewal, renewalProtocolText,
                vipServiceProtocolText, "¥$price", period
            )
            val spannableString = SpannableString(originProtocolText)
            // Both link texts must appear in the formatted string; if one is missing, indexOf
            // returns -1 and setSpan throws.
            val vipProtocolStart = originProtocolText.indexOf(vipServiceProtocolText)
            val renewalStart = originProtocolText.indexOf(renewalProtocolText)

            val vipServiceSpan = VipServiceProtocolSpan(
                ContextCompat.getColor(
                    tvProtocol.context,
                    R.color.color_FFB3B3B3
                )
            )
            val renewalProtocolSpan = RenewalProtocolSpan(
                ContextCompat.getColor(
                    tvProtocol.context,
                    R.color.color_FFB3B3B3
                )
            )
            val ctx = context
            // The help icon is skipped when the fragment has no context, and so is the agreement
            // link that depends on it.
            val helpDrawable = if (ctx != null)
                DrawableSpan(ctx.resources.getDrawable(R.drawable.ic_pay_help)) else null

            spannableString.setSpan(
                vipServiceSpan,
                vipProtocolStart,
                vipProtocolStart + vipServiceProtocolText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                renewalProtocolSpan,
                renewalStart,
                renewalStart + renewalProtocolText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (helpDrawable != null) {
                // The drawable covers the final character of the formatted text, so the format
                // string must end with a placeholder character for the icon.
                spannableString.setSpan(
                    helpDrawable,
                    originProtocolText.length - 1,
                    originProtocolText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The agreement link is a zero-length span at the index of the last character,
                // next to the icon.
                spannableString.setSpan(
                    AgreementLinkSpan(tvProtocol),
                    spannableString.length - 1,
                    spannableString.length - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            tvProtocol.highlightColor =
                ContextCompat.getColor(tvProtocol.context, R.color.colorTranslate)
            tvProtocol.text = spannableString
            tvProtocol.highlightColor =
                ContextCompat.getColor(tvProtocol.context, R.color.colorTranslate)
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links
            // cannot be clicked.
            tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // A one-time product gets a single link, to the VIP service protocol, and no price,
            // period or help icon.
            val originProtocolText =
                getString(R.string.pay_str_bottom_protocol_once, vipServiceProtocolText)
            val spannableString = SpannableString(originProtocolText)
            val idx = originProtocolText.indexOf(vipServiceProtocolText)
            val vipServiceProtocolSpan = OnceProtocolSpan(
                ContextCompat.getColor(
                    tvProtocol.context,
                    R.color.color_FFB3B3B3
                )
            )
            spannableString.setSpan(
                vipServiceProtocolSpan,
                idx,
                idx + vipServiceProtocolText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvProtocol.text = spannableString
            tvProtocol.highlightColor =
                ContextCompat.getColor(tvProtocol.context, R.color.colorTranslate)
            tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Opens the auto-renewal notice dialog, using the protocol TextView's context.
     */
    private class AgreementLinkSpan(private val mTvProtocol: AppCompatTextView) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            AutoRenewalNoticeDialog2(mTvProtocol.context).show()
        }
    }

    /**
     * The spans below only forward taps to the optional AccountManager callbacks; if a callback is
     * null, the tap does nothing.
     */
    private class VipServiceProtocolSpan(color: Int) : ClickableSpanBase(color) {
        override fun onClick(widget: View) {
            AccountManager.onVipProtocolClick?.invoke()
        }
    }

    private class RenewalProtocolSpan(color: Int) : ClickableSpanBase(color) {
        override fun onClick(widget: View) {
            AccountManager.onRenewalProtocolClick?.invoke()
        }
    }

    private class OnceProtocolSpan(color: Int) : ClickableSpanBase(color) {
        override fun onClick(widget: View) {
            AccountManager.onVipProtocolClick?.invoke()
        }
    }

    /**
     * These runnables let showLoading and hideLoading call the activity on the UI thread.
     */
    private class ShowLoadingRunnable(private val activity: SubMultiProductsActivity) : Runnable {
        override fun run() {
            activity.showLoading()
        }
    }

    private class HideLoadingRunnable(private val activity: SubMultiProductsActivity) : Runnable {
        override fun run() {
            activity.hideLoading()
        }
    }

    override fun onLogin() {
        (activity)?.let { activity ->
            val listener = LoginListener2(activity, this)
            PhoneLoginHelper.setLoginCallBack(listener)
            PhoneLoginHelper.startOneKeyLogin(activity)
        }
    }


    override fun onPayFailed(code: Int, msg: String) {
        // Failure code 3 is logged as "pay_fail_3" before the base class handles the failure.
        val errorCode = "pay_fail_$code"
        AccountManager.trackEvent?.invoke(
            "fail",
            "pay_fail",
            errorCode,
            0
        )
        super.onPayFailed(code, msg)
    }

    override fun onPaySuccess(product: ProductEntity) {
        val name1 = source
        // A SKU id of 42 bought from source "banner" is logged as "from_banner" / "p_42".
        val name2 = "p_${product.sku.id}"
        AccountManager.trackEvent?.invoke(
            "pay_success",
            "from_$name1",
            name2,
            0
        )
        // Base success handling waits inside lifecycleScope until AccountManager.fetchUser
        // returns, so it runs with the user already refreshed.
        lifecycleScope.launch {
            AccountManager.fetchUser()
            super.onPaySuccess(product)
        }
    }

    /**
     * Receives phone-login callbacks for one fragment. It logs events, remembers the last login
     * type and, on success, refreshes the user before the pay check.
     */
    private class LoginListener2(a: FragmentActivity, f: SubMultiProductsFragment) :
        PhoneLoginListener() {

        private val activity: FragmentActivity = a
        private val fragment: SubMultiProductsFragment = f
        /**
         * Last value from onLoginTypeChanged, used only to label SMS logins; empty until a type
         * change arrives.
         */
        private var loginType = ""

        override fun onLoginSuccess(type: String) {
            PaySdk.onLoginSuccess()
            AccountManager.trackEvent?.invoke(
                "login_ss",
                "source",
                if (type == "sms_login") loginType + "_" + type else type,
                0
            )
            // The user is fetched first, then the spinner is hidden and LoginPayCheckLambda runs
            // with that user, all within the fragment's lifecycle.
            fragment.lifecycleScope.launch {
                val user = AccountManager.fetchUser()
                fragment.hideLoading()
                fragment.lifecycleScope.launch {
                    LoginPayCheckLambda(user, false, fragment, activity).invoke()
                }
            }
        }

        override fun onLoginFailed(
            type: String,
            code: String,
            reason: String,
            msg: String
        ) {
            super.onLoginFailed(type, code, reason, msg)

            AccountManager.trackEvent?.invoke(
                "fail",
                "reason",
                "${code}_$reason",
                0
            )
            // One-key login failures get their own toast and skip the code mapping below.
            if (type == "one_key_login") {
                showToast(fragment, R.string.o_k_l_f_s_t_s_l)
                return
            }

            // The key joins code and reason, so code "401" with reason "H4002" selects
            // R.string.v_c_e; any pair not listed falls back to R.string.l_f.
            val resId = when ("${code}_$reason") {
                "401_H4002" -> R.string.v_c_e
                "-1_net_err" -> R.string.l_p_f
                "300_H3017" -> R.string.b_f
                else -> R.string.l_f
            }
            showToast(fragment, resId)
        }

        /**
         * Only logs the event; it does not change the login flow.
         */
        override fun onOneClickLogin() {
            AccountManager.trackEvent?.invoke(
                "one_click_login",
                "one_ck",
                "one_ck",
                0
            )
        }

        override fun onLoginDialogRequested(type: String) {
            // Does nothing if the fragment is detached; the spinner is shown before the privacy
            // dialog appears.
            val activity = fragment.activity ?: return
            fragment.showLoading()

            val topActivity = PhoneLoginHelper.getTopActivity() ?: return

            // The dialog sits on the helper's top activity, which may be the login page rather
            // than this fragment's activity; confirming runs PraveicyActionLambda.
            PrivacyDialog(topActivity, PraveicyActionLambda(activity, fragment)).show()
        }

        override fun onLoginTypeChanged(type: String) {
            // Saved for labelling a later SMS login; "dire_open" also logs its own event.
            this.loginType = type
            if (type == "dire_open") {
                AccountManager.trackEvent?.invoke(
                    "code_login",
                    "code",
                    "code",
                    0
                )
            }
        }

        /**
         * Privacy-dialog confirm action: closes the phone login page, then starts PaySdkManager's
         * forced login with a SubMultiProductsLoginListener for this activity and fragment.
         */
        private class PraveicyActionLambda(
            private val activity: FragmentActivity,
            private val fragment: SubMultiProductsFragment
        ) : Function0<Unit> {

            override fun invoke() {
                PhoneLoginHelper.closeLoginPage()
                PaySdkManager.forceLoginHuaWeiWithoutCheckEnv(
                    activity,
                    SubMultiProductsLoginListener(activity, fragment)
                )
            }
        }
    }
}
