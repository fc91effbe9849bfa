/*
 * Shows a single-product subscription screen and starts its purchase. onCreate reads the source
 * argument and two protocol strings from the configured theme. onCreateView builds a ResultBinding
 * only when every expected child view exists. onViewCreated reports a show event, starts a
 * countdown, wires click listeners, shows a loading dialog and launches a block on the fragment's
 * lifecycle scope. startPay logs a price picked by the product's interval, then hands the
 * product's pay sku to PaySdk.pay; showPriceDialog opens a ProtocolDialog whose callback calls
 * startPay.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.ui.sub.ResultBinding

import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.widget.StatusBar
import com.base.subscribe.widget.SubLottieView
import app.util.AppHelpers
import com.tools.pay.PaySdk

import report.AppConfig
import report.DeviceUtils

import app.subscribe.dialog.LoadingDialog
import app.subscribe.ui.FragmentDialogFactory
import app.subscribe.ui.Logger2
import app.subscribe.ui.PayResultToastHandler
import app.subscribe.ui.SingleProductCountDownCallback
import app.subscribe.ui.SkuPurchaseAction

import app.ui.SwitchClickListener
import app.ui.MultiClickListener
import app.ui.FragmentLaunchBlock

import app.dialog3.ProtocolDialog

class SingleProductFragment : Fragment() {

    /**
     * Stays null until onCreateView finds all required children; the safe calls in onViewCreated
     * then skip wiring instead of crashing.
     */
    var binding: ResultBinding? = null

    /**
     * Created and started in onViewCreated and cancelled in onDestroy, so it lives no longer than
     * the fragment.
     */
    var countDownTimer: MyCountDownTimer? = null
    /**
     * While null, startPay returns at once and showPriceDialog builds no new dialog.
     */
    var product : ProductEntity? = null
    var flagPending: Boolean = false
    /**
     * Assigned only when arguments exist; reading it on a fragment created without arguments
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mSource: String
    /**
     * Created on first access, normally in onViewCreated, but dismissLoading creates it if it runs
     * first; the cast throws ClassCastException if the factory returns another type.
     */
    val loadingDialog: LoadingDialog by lazy { FragmentDialogFactory(this, 1).invoke() as LoadingDialog }
    /**
     * Kept between calls so showPriceDialog can see whether a dialog is already on screen.
     */
    var priceDialog: ProtocolDialog? = null
    /**
     * Both protocol strings stay empty when there is no context or the theme lacks the attribute.
     */
    var vipServiceProtocol = ""
    var vipRenewalProtocol = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSource = it.getString(ARG_SOURCE) ?: ""
            Logger2.debug("SingleProductFragment", "mSource = $mSource")
        }

        // Uses the theme resource from SubInitManager.subConfig; a null context yields a null
        // array and skips the block below.
        val typedArray =
            context?.theme?.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        typedArray?.let {
            vipServiceProtocol = typedArray.getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            vipRenewalProtocol = typedArray.getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            // Recycled only after both reads, since a TypedArray must not be used once recycled.
            typedArray.recycle()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the container is ignored and the root's XML layout
        // params are not resolved against it; the root must be a FrameLayout for the cast below.
        val view = layoutInflater.inflate(R.layout.fragment_single_product, null, false)
        // Every required child is looked up in order; the first missing one is reported by id.
        var id = R.id.clBottom
        // A successful pass returns from onCreateView inside this block, so reaching the throw
        // means some lookup failed and id still holds that view's id.
        run bind@{
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
            id = R.id.iv_agree
            val ivAgree = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_vip_single_bg
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
            id = R.id.iv_vip_single_comment_avatar
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
            id = R.id.iv_vip_single_comment_star_1
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
            id = R.id.iv_vip_single_comment_star_2
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
            id = R.id.iv_vip_single_comment_star_3
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
            id = R.id.iv_vip_single_comment_star_4
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
            id = R.id.iv_vip_single_comment_star_5
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
            id = R.id.statusbar
            if (ViewBindings.findChildViewById<StatusBar>(view, id) == null) return@bind
            id = R.id.tvTitle
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_vip_des_1
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.tv_vip_des_2
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.tv_vip_des_3
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.tv_vip_des_4
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.tv_vip_des_5
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.tv_vip_single_comment_content
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_vip_single_comment_nickname
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
            id = R.id.tv_vip_single_content
            val tvVipSingleContent = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.view_vip_single_comment_bg
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@bind
            id = R.id.vipBtSubscribe
            val vipBtSubscribe = ViewBindings.findChildViewById<SubLottieView>(view, id) ?: return@bind
            id = R.id.vipBtSubscribeRightHint
            val vipBtSubscribeRightHint = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.vipBtSubscribeRightHintArea
            if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@bind
            id = R.id.vipSingleBottomTvArticle
            val vipSingleBottomTvArticle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.vipSingleIvClose
            val vipSingleIvClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.vipSingleRoot
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
            id = R.id.vipSingleTvCloseTimer
            val vipSingleTvCloseTimer = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            // Only eight of the views are kept in the binding; the other lookups just confirm the
            // views exist.
            binding = ResultBinding(
                view as FrameLayout,
                ivAgree,
                tvVipSingleContent,
                vipBtSubscribe,
                vipBtSubscribeRightHint,
                vipSingleBottomTvArticle,
                vipSingleIvClose,
                vipSingleTvCloseTimer
            )
            return binding!!.root
        }
        // getResourceName gives the full resource name, for example package:id/tvTitle, so the
        // message names the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops with the fragment.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    fun startPay() {
        // The sku for index 1 is the one paid for; with no product or no such sku nothing happens.
        val sku = product?.getPaySku(1) ?: return
        // A missing interval counts as 0, so only a negative interval takes the original-price
        // branch: interval -1 logs the original price, while 0 or 5 go through the tag check.
        if ((product?.external?.interval ?: 0) > -1){
            var skuTag = ""
            val subscribeProduct = product?.getPaySku(1)
            // skuTag is set inside the callback, and isTimeEnd below reads whatever value skuTag
            // holds right after this call.
            PaySdkManager.getSkuTag(product?.getPaySku(1)) { tag ->
                skuTag = tag ?: ""
            }
            // If the time has ended for this tag and interval, the auto-renew price is logged;
            // otherwise the show price is.
            if (ProductDownTimeManager.isTimeEnd(
                    skuTag,
                    product?.external?.interval ?: 0
                )
            ){
                var subscribePrice = ""
                PaySdkManager.getAutoSubPrice(subscribeProduct) { price ->
                    subscribePrice = price ?: ""
                }
                Logger2.debug("SingleProductFragment", "subscribePrice = $subscribePrice")

            }else{
                var showPrice = ""
                PaySdkManager.getShowPrice(subscribeProduct) { price ->
                    showPrice = price
                }
                Logger2.debug("SingleProductFragment", "showPrice = $showPrice")
            }
        }else{
            var originalPrice = ""
            val subscribeProduct = product?.getPaySku(1)
            PaySdkManager.getOriginalPrice(subscribeProduct) { price ->
                originalPrice = price
            }
            Logger2.debug("SingleProductFragment", "originalPrice = $originalPrice")
        }
        // The sku from the first line of this method is paid whichever branch ran; the price
        // strings above are only logged.
        PaySdk.pay(requireActivity(), sku, null, null, SkuPurchaseAction(this, sku), PayResultToastHandler(this))
    }

    fun dismissLoading() {
        // Checking isShowing first means a dialog that is not on screen is left alone.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    fun showPriceDialog() {
        val protocolDialog = priceDialog
        // Returns while a dialog is showing; otherwise each call builds a fresh ProtocolDialog
        // that replaces the previous one.
        if (protocolDialog?.isShowing == true) return
        product?.apply {
            context?.let { ctx ->
                priceDialog = ProtocolDialog(ctx, this) { this@SingleProductFragment.startPay() }
            }
        }
        // With no product or context, the earlier priceDialog, if any, is shown again; with none,
        // nothing shows.
        priceDialog?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger2.info("XhReport", "event = pay_show")
        // The log line is always written, but the event is reported only from the main process.
        val process = DeviceUtils.isMainProcess(AppConfig.context, AppConfig.processName())
        if (process) {
            AppConfig.reportEvent("pay_show", null, false)
        }

        // Arguments 3000 and 1000; the callback receives this fragment.
        countDownTimer = MyCountDownTimer(3000, 1000)
        countDownTimer?.start(SingleProductCountDownCallback(this))

        binding?.closeImage?.setOnClickListener(SwitchClickListener(0, this@SingleProductFragment))
        binding?.animationView?.setOnClickListener(MultiClickListener(0, this@SingleProductFragment))
        binding?.iconImage?.apply {
            // Visibility follows AppHelpers.netState().a. The no-op listener makes the view clickable, so taps
            // on it are consumed.
            isVisible = AppHelpers.netState().a
            setOnClickListener { }
        }
        // Shown before the block is launched so it is on screen while that block runs;
        // dismissLoading hides it.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        // lifecycleScope cancels the launched work when the fragment's lifecycle is destroyed.
        AppHelpers.launchWithHolder(lifecycleScope, FragmentLaunchBlock(this))
    }

    companion object {
        /**
         * Read in onCreate; a missing value leaves mSource as an empty string.
         */
        private const val ARG_SOURCE = "source"
    }
}
