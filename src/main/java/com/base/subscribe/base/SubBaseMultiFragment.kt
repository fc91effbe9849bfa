package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pay page with several products. The subclass supplies the layout (ids sub_recyclerView, sub_bt_pay,
 * sub_back, sub_back_countDown, sub_renewal_check_box), the products' page and channel, and the dialogs;
 * this class loads the products, selects one, and runs login, the renewal agreement and the payment.
 */
abstract class SubBaseMultiFragment : Fragment() {

    var mSubAdapter: SubBaseProductAdapter? = null

    var mPayButton: View? = null

    private var renewalCheckBox: CheckBox? = null

    /** Seconds before the close button shows. */
    private var closeDownTime = 3

    /** The product waiting for the login to finish. */
    private var pendingProduct: ProductEntity? = null

    val curSelectedProduct: ProductEntity?
        get() = mSubAdapter?.mSelectProduct

    abstract val defaultProducts: List<Sku>

    abstract fun getPayChannel(): Int

    abstract fun isUseLocalData(): Boolean

    abstract fun onBindPage(): String

    abstract fun payChanelConfig(): PayChanelConfig

    abstract fun createSubAdapter(): SubBaseProductAdapter

    abstract fun createSubSuccessDialog(): SubBasePaySuccessDialog

    abstract fun createExitRetainDialog(): SubBaseRetainDialog?

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    abstract fun onLogin()

    open fun onFetchDataSuccess() {}

    open fun onFetchDataFailed() {}

    open fun onProductSelectChanged(product: ProductEntity, index: Int) {}

    fun setCloseDownTime(seconds: Int) {
        closeDownTime = seconds
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPayButton = view.findViewById(R.id.sub_bt_pay)
        renewalCheckBox = view.findViewById(R.id.sub_renewal_check_box)
        val back = view.findViewById<View>(R.id.sub_back)
        back?.setOnClickListener {
            val retainDialog = createExitRetainDialog()
            if (retainDialog != null) retainDialog.show(childFragmentManager, "retain") else activity?.finish()
        }
        if (closeDownTime > 0) {
            val countDown = view.findViewById<TextView>(R.id.sub_back_countDown)
            back?.visibility = View.INVISIBLE
            viewLifecycleOwner.lifecycleScope.launch {
                for (second in closeDownTime downTo 1) {
                    countDown?.text = second.toString()
                    delay(1000)
                }
                countDown?.text = ""
                back?.visibility = View.VISIBLE
            }
        }
        val adapter = createSubAdapter()
        adapter.onSelectChanged = { product, index -> onProductSelectChanged(product, index) }
        mSubAdapter = adapter
        val recyclerView = view.findViewById<RecyclerView>(R.id.sub_recyclerView)
        recyclerView?.adapter = adapter

        val config = payChanelConfig()
        if (isUseLocalData() && defaultProducts.isNotEmpty()) {
            showProducts(recyclerView, SkuDataHolder.mergeSkuList(onBindPage(), false, defaultProducts, config))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val products = PaySdkManager.perLoadProduct(onBindPage(), config.supportPayChanelList)
            if (products.isNullOrEmpty()) {
                onFetchDataFailed()
            } else {
                showProducts(recyclerView, products)
                onFetchDataSuccess()
            }
        }
    }

    // 超过3个时横向滚动, 否则按网格排列
    private fun showProducts(recyclerView: RecyclerView?, products: List<ProductEntity>) {
        recyclerView?.layoutManager = if (products.size > 3) {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            GridLayoutManager(context, if (products.size > 1) products.size else 2)
        }
        mSubAdapter?.setData(products)
    }

    /** A subscription needs the renewal agreement first; paying needs a logged-in user. */
    fun clickPay(product: ProductEntity) {
        if (product.isSubProduct && renewalCheckBox?.isChecked == false) {
            val dialog = createRenewalProtocolDialog()
            dialog.onConfirm = {
                renewalCheckBox?.isChecked = true
                clickPay(product)
            }
            dialog.show(childFragmentManager, "renewal_protocol")
            return
        }
        if (PaySdk.isLogin) {
            doPay(product)
        } else {
            pendingProduct = product
            onLogin()
        }
    }

    fun continuePayAfterLogin() {
        pendingProduct?.let { doPay(it) }
        pendingProduct = null
    }

    private fun doPay(product: ProductEntity) {
        val sku = product.getPaySku(getPayChannel()) ?: product.sku
        PaySdk.pay(activity, sku, null, null, { onPaySuccess(product) }, { _, code, message -> onPayFailed(code, message ?: "") })
    }

    open fun onPaySuccess(product: ProductEntity) {
        createSubSuccessDialog().show(childFragmentManager, "pay_success")
    }

    open fun onPayFailed(code: Int, msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
