/*
 * Drives a multi-product subscription page. onViewCreated wires the adapter and back button,
 * starts an optional countdown that keeps back hidden, and loads products: local ones first when
 * enabled, then the server's. A pay tap goes through clickPay, which may first pass through the
 * renewal protocol dialog or login before doPay hands the channel's sku to the payment SDK. The
 * product tapped before login waits in pendingProduct for continuePayAfterLogin. Subclasses supply
 * the page name, channels, adapter and dialogs, and hook into loading, selection and payment
 * results.
 */
package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.MyCountDownTimer
import app.subscribe.ui.PayResultFetchCallback
import app.subscribe.ui.RenewalCheckboxSelector
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// 多商品订阅页的基类：加载页面商品、选择、登录后支付、支付结果；界面由子类提供
abstract class SubBaseMultiFragment : Fragment() {
    var mSubAdapter: SubBaseProductAdapter? = null
    var mPayButton: View? = null
    /**
     * Seconds the back button stays hidden; setCloseDownTime must run before onViewCreated to have
     * any effect.
     */
    private var closeDownTime = 0
    /**
     * Product tapped while logged out, which continuePayAfterLogin then pays.
     */
    private var pendingProduct: ProductEntity? = null
    private var closeTimer: MyCountDownTimer? = null

    /**
     * Null until onViewCreated has created the adapter.
     */
    val curSelectedProduct: ProductEntity? get() = mSubAdapter?.mSelectProduct

    /** 本地商品，服务端商品未到时展示 */
    open val defaultProducts: List<Sku> get() = emptyList()

    open fun getPayChannel(): Int = PaySdk.PAY_CHANNEL_ALI

    open fun isUseLocalData(): Boolean = false

    abstract fun onBindPage(): String

    abstract fun payChanelConfig(): PayChanelConfig

    abstract fun createSubAdapter(): SubBaseProductAdapter

    abstract fun createSubSuccessDialog(): SubBasePaySuccessDialog

    abstract fun createExitRetainDialog(): SubBaseRetainDialog?

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    open fun onFetchDataSuccess() {}

    open fun onFetchDataFailed() {}

    open fun onProductSelectChanged(product: ProductEntity, index: Int) {}

    /** 未登录时调用，登录成功后由子类调用 continuePayAfterLogin */
    open fun onLogin() {}

    open fun onPayFailed(code: Int, msg: String) {}

    /**
     * By default a success dialog is shown, and the activity finishes once that dialog is
     * dismissed.
     */
    open fun onPaySuccess(product: ProductEntity) {
        val dialog = createSubSuccessDialog()
        dialog.showDialog(childFragmentManager) { activity?.finish() }
    }

    /** 关闭按钮倒计时（秒），0 表示立即显示 */
    fun setCloseDownTime(seconds: Int) {
        closeDownTime = seconds
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPayButton = view.findViewById(R.id.sub_bt_pay)
        val adapter = createSubAdapter()
        adapter.onSelectProductCallback = { product, index -> onProductSelectChanged(product, index) }
        mSubAdapter = adapter
        view.findViewById<RecyclerView>(R.id.sub_recyclerView)?.adapter = adapter

        val back = view.findViewById<View>(R.id.sub_back)
        back?.setOnClickListener { onClose() }
        val countDown = view.findViewById<TextView>(R.id.sub_back_countDown)
        if (closeDownTime > 0) {
            back?.visibility = View.INVISIBLE
            closeTimer = MyCountDownTimer(closeDownTime * 1000L, 1000L)
            closeTimer?.start(object : MyCountDownTimer.DefaultTimerCallBack() {
                override fun onTick(millisUntilFinished: Long) {
                    countDown?.visibility = View.VISIBLE
                    // Rounds the remaining time up, so 4200 ms shows 5 and 1 ms shows 1; the label
                    // never reads 0 before onFinish.
                    countDown?.text = ((millisUntilFinished + 999) / 1000).toString()
                }

                override fun onFinish() {
                    countDown?.visibility = View.GONE
                    back?.visibility = View.VISIBLE
                }
            })
        } else {
            countDown?.visibility = View.GONE
            back?.visibility = View.VISIBLE
        }
        loadProducts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so it no longer updates the views of a destroyed layout.
        closeTimer?.cancel()
    }

    private fun loadProducts() {
        val page = onBindPage()
        val config = payChanelConfig()
        // Local products show at once only when the subclass opts in and has some; the server list
        // replaces them when it arrives.
        if (isUseLocalData() && defaultProducts.isNotEmpty()) {
            showProducts(SkuDataHolder.mergeSkuList(page, false, defaultProducts, config))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val list = runCatching { PaySdkManager.perLoadProduct(page, config.supportPayChanelList) }
                .onFailure { if (it is CancellationException) throw it }.getOrNull()
            when {
                !list.isNullOrEmpty() -> showProducts(list)
                // Failure is reported only when nothing is shown yet, so local products stay on
                // screen after a failed fetch.
                mSubAdapter?.products.isNullOrEmpty() -> onFetchDataFailed()
            }
        }
    }

    private fun showProducts(list: List<ProductEntity>) {
        // More than three products scroll sideways; fewer share one row (a single one takes half of it).
        view?.findViewById<RecyclerView>(R.id.sub_recyclerView)?.layoutManager =
            if (list.size > 3) LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            else GridLayoutManager(context, if (list.size > 1) list.size else 2)
        mSubAdapter?.setData(list)
        // Called for the local list and the server list alike, so it can run twice for one load.
        onFetchDataSuccess()
    }

    private fun onClose() {
        val retain = createExitRetainDialog()
        // Back shows the retain dialog when the subclass provides one; otherwise it closes the
        // activity.
        if (retain != null) retain.show(childFragmentManager, "SubBaseRetainDialog") else activity?.finish()
    }

    /** 续费商品需先勾选续费协议；强制登录时先登录 */
    fun clickPay(product: ProductEntity) {
        val checkBox = view?.findViewById<CheckBox>(R.id.sub_renewal_check_box)
        // The protocol check applies only to subscription products, and only while the checkbox is
        // present and visible.
        if (product.isSubProduct && checkBox != null && checkBox.isShown && !checkBox.isChecked) {
            val dialog = createRenewalProtocolDialog()
            // The index is -1 when the product is not in the adapter's list.
            dialog.onConfirm = RenewalCheckboxSelector(this, product, mSubAdapter?.products?.indexOf(product) ?: -1)
            dialog.show(childFragmentManager, "SubBaseProtocolDialog")
            return
        }
        if (SubInitManager.isForceLoginPay() && !UserManager.isLogin()) {
            // Kept so that the same product is paid after login, not whatever is selected by then.
            pendingProduct = product
            onLogin()
            return
        }
        doPay(product)
    }

    /** 登录成功后继续支付登录前选择的商品 */
    fun continuePayAfterLogin() {
        val product = pendingProduct ?: curSelectedProduct ?: return
        // Cleared before paying, so a later call falls back to the current selection.
        pendingProduct = null
        doPay(product)
    }

    private fun doPay(product: ProductEntity) {
        // Prefers the sku for the chosen pay channel, then the product's own sku. With neither, or
        // once the fragment is detached from its activity, nothing is paid.
        val sku = product.getPaySku(getPayChannel()) ?: product.sku ?: return
        val activity = activity ?: return
        val position = mSubAdapter?.products?.indexOf(product) ?: -1
        // A null failure message reaches onPayFailed as an empty string.
        PaySdk.pay(activity, sku, null, null, PayResultFetchCallback(position, activity, product, this)) { _, code, msg -> onPayFailed(code, msg ?: "") }
    }
}
