/*
 * A retention dialog for the exit-dialog page. It shows the product chosen by
 * BaseSubDialog.prepare, with its price and a protocol line whose tappable links depend on the
 * product type, and passes the confirm tap to DetainmentActionLambda. payChanelConfig() reads the
 * shared holder that newInstance sets, so the config in place when prepare runs decides which
 * channels are merged. onCreate reads the protocol urls and the link color from theme attributes.
 * startPay and pay end in payNow with the chosen channel's sku, or with the shown product when
 * that channel has no sku.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.dialog3.ProtocolDialog
import app.subscribe.ui.CloseClickLambda
import app.subscribe.ui.DetainmentActionLambda
import app.subscribe.ui.PayChannelConfigCache
import app.subscribe.ui.ProtocolClickListener
import app.subscribe.ui.VipProtocolClickListener3
import app.subscribe.ui.VipServiceSpan
import app.util.AppHelpers
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.payNow

// 多商品页的退出挽留弹窗：展示挽留页（page3）的商品，同意协议后即可开通
class VipExitDetainmentDialog : BaseSubDialog() {

    class Binding(val root: View) {
        val ivClose: View = root.findViewById(R.id.iv_exit_close)
        val tvProduct: TextView = root.findViewById(R.id.tv_exit_product)
        val tvPrice: TextView = root.findViewById(R.id.tv_exit_price)
        val cbAgreement: CheckBox = root.findViewById(R.id.cb_exit_agreement)
        val tvProtocol: TextView = root.findViewById(R.id.tv_exit_protocol)
        val btnConfirm: View = root.findViewById(R.id.btn_exit_confirm)
    }

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    lateinit var binding: Binding
    var source = ""
    var protocolDialog: ProtocolDialog? = null
    var vipServiceUrl = ""
    var renewalProtocolUrl = ""
    /**
     * Gray used when the theme sets no link color.
     */
    private var linkColor = 0xFF666666.toInt()

    val selectedProduct: ProductEntity? get() = selectProduct

    fun setThemeStyle(themeRes: Int) {
        setStyle(STYLE_NO_TITLE, themeRes)
    }

    override fun getPageName(): String = PaySdkManager.PAGE_EXIT_DIALOG

    override fun payChanelConfig(): PayChanelConfig = PayChannelConfigCache.config

    /** 挽留商品，未加载到时为 null（不展示弹窗） */
    fun findExitProduct(): ProductEntity? = selectProduct

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = arguments?.getString("source") ?: ""
        // Reads the SubscribeTheme attributes of the module's configured theme and recycles the
        // array afterward; with no context nothing is read and both urls stay empty.
        context?.theme?.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)?.run {
            vipServiceUrl = getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            renewalProtocolUrl = getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            linkColor = getColor(R.styleable.SubscribeTheme_subLinkSpanColor, linkColor)
            recycle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.dialog_vip_exit_detainment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no product loaded the views stay unfilled and no click listeners are set.
        val product = selectProduct ?: return
        binding.tvProduct.text = product.sku.name
        PaySdkManager.getShowPrice(product.sku) { binding.tvPrice.text = getString(R.string.pay_str_sub_money_symbol) + it }
        val service = "《${getString(R.string.string_protocol_vip_service)}》"
        // A subscription product shows two links, service and renewal, in string_protocol; a
        // one-time product shows only the service link.
        if (product.isSubProduct) {
            val renewal = "《${getString(R.string.string_protocol_renewal)}》"
            val text = getString(R.string.string_protocol, service, renewal)
            binding.tvProtocol.text = SpannableString(text).apply {
                // Span bounds come from indexOf in the formatted text; for example, in "同意《A》和《B》"
                // the service link covers 2 to 5 and the renewal link covers 6 to 9.
                setSpan(VipServiceSpan(this@VipExitDetainmentDialog, linkColor), text.indexOf(service), text.indexOf(service) + service.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ProtocolClickListener(this@VipExitDetainmentDialog, linkColor), text.indexOf(renewal), text.indexOf(renewal) + renewal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            val text = getString(R.string.sub_once_time_info, service)
            binding.tvProtocol.text = SpannableString(text).apply {
                setSpan(VipProtocolClickListener3(this@VipExitDetainmentDialog, linkColor), text.indexOf(service), text.indexOf(service) + service.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // LinkMovementMethod is what lets the clickable spans receive taps.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        AppHelpers.safeClick(binding.ivClose, CloseClickLambda(this))
        // The confirm tap passes action 1 and the shown product to DetainmentActionLambda.
        binding.btnConfirm.setOnClickListener { DetainmentActionLambda(1, this, product).invoke(it) }
    }

    /** 勾选协议后开通：使用所选渠道的 sku */
    fun startPay(product: ProductEntity?, payChannel: Int) {
        // A null product is ignored.
        product ?: return
        pay(product, payChannel)
    }

    fun pay(entity: ProductEntity, payChannel: Int) {
        // A dialog with no context, once detached, pays nothing.
        val context = context ?: return
        // When the chosen channel has no sku, the product as shown is paid.
        payNow(context, entity.createRealPayProductEntity(payChannel) ?: entity)
    }

    companion object {
        @JvmStatic
        fun newInstance(source: String, payChanelConfig: PayChanelConfig = PayChanelConfig(mutableListOf(0, 1))): VipExitDetainmentDialog {
            // Like VipExpireDialog, the config sits in a shared holder that payChanelConfig() reads.
            PayChannelConfigCache.config = payChanelConfig
            return VipExitDetainmentDialog().apply {
                // Kept as a fragment argument, so onCreate can read the source back after the
                // dialog is recreated.
                arguments = Bundle().apply { putString("source", source) }
            }
        }
    }
}
