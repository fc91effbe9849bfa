/*
 * Renders a purchase page for several products: theme attributes, banners, a product list,
 * pay-channel radio options and a subscribe button whose text is drawn inside a Lottie animation.
 * onCreate reads the theme into fields and a style holder, onCreateView builds the view binding,
 * and onViewCreated applies that styling, starts the banner driver and the close-icon countdown,
 * and launches the product load on the view model. The companion functions update the page for the
 * selected product, show the purchase-success dialog or toggle the network-error state; they all
 * go through viewBinding, so they need the view to exist. A payment goes from requestPay through
 * an optional login step into doPay, which hands the SKU to PaySdk with success and failure
 * callbacks.
 */
package com.base.subscribe.module.product

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate
import android.app.Activity
import android.text.style.ImageSpan
import app.ui.sub.BannerAdapter2
import app.ui.sub.ProductBackPressCallback
import app.ui.sub.ProductDetailBinding
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.BannerInfo
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.adapter.AutoRenewalCallback
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.widget.SubLottieView
import com.base.subscribe.widget.banner.BannerDriver
import com.base.subscribe.widget.banner.indictor.BannerIndicator
import app.util.AppHelpers
import com.tools.pay.PaySdk
import app.subscribe.ui.AutoRenewalSpan
import app.subscribe.ui.BannerBinder
import app.subscribe.ui.PayChannelConfigStore
import app.subscribe.ui.FragmentDialogFactory
import app.subscribe.ui.Logger2
import app.subscribe.ui.MultPaySuccessAction
import app.subscribe.ui.MultProductCountDownCallback
import app.subscribe.ui.PayFailureCallback
import app.subscribe.ui.PaySuccessCallback
import app.subscribe.ui.ProtocolSpan
import app.subscribe.ui.SkuPurchaseCallback
import app.subscribe.ui.SkuTagLogger
import app.subscribe.ui.VipProtocolClickListener
import app.subscribe.ui.VipServiceClickListener
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.subscribe.dialog.LoadingDialog
import app.dialog3.ProtocolDialog
import report.AppConfig
import report.DeviceUtils
import app.ui.ActionClickListener
import app.ui.ClickDispatchListener
import app.ui.MixedClickListener
import app.ui.ProductLaunchBlock
import app.ui.RepeatCollectLambda
import app.ui.SubDialogCallbackImpl
import app.ui.TaggedClickListener
import app.ui.WindowInsetsPaddingListener

/**
 * Fragment that owns the page state; theme-derived fields are filled in onCreate and are read
 * later in onViewCreated and by the companion functions, so that order of lifecycle calls matters.
 */
class MultProductFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that, or from a companion function called before
     * it, throws because the property is lateinit.
     */
    lateinit var viewBinding: ProductDetailBinding
    /**
     * Obtained in onCreate through ViewModelProvider scoped to this fragment, so it lives as long
     * as the fragment, not just its view.
     */
    lateinit var viewModel: MultProductViewModel
    /**
     * Optional host hooks: page-shown notification and the login decision in requestPay; when
     * null, those hooks are skipped.
     */
    var subCallback: SubCallback? = null
    var tipDialog: ProtocolDialog? = null
    var loadingDialog: LoadingDialog? = null
    var exitDialog: VipExitDetainmentDialog? = null
    var productAdapter: ProductAdapter? = null
    var bannerAdapter: BannerAdapter2? = null
    var bannerDriver: BannerDriver? = null
    var renewalNoticeDialog: AutoRenewalNoticeDialog? = null
    /**
     * Built from the theme in onCreate; it stays null if the theme could not be read, and then
     * onViewCreated skips the option styling and setButtonLottieText keeps whatever animation the
     * view already has.
     */
    var styleConfig: AutoRenewalCallback? = null
    var closeIcon: Drawable? = null
    var networkIcon: Drawable? = null
    var networkButtonBackground: Drawable? = null
    var networkButtonTextColor: ColorStateList? = null
    var autoRenewalHelpIcon: Drawable? = null
    var subNoticeTextColor: ColorStateList? = null
    var pageBackground: Drawable? = null
    var maskBackground: Drawable? = null
    /**
     * Product and channel saved by requestPay while login is pending, so the login result callback
     * can resume that exact payment.
     */
    var pendingProduct: ProductEntity? = null
    var pendingPayChannel = 0
    var lastClickTime = 0L
    /**
     * Set to true when the close icon is made visible, either without a countdown or through
     * showNetworkState with the close icon enabled.
     */
    var networkErrorShown = false
    /**
     * Filled from the "source" fragment argument; it is an empty string when the argument is
     * missing, and it is passed to onPageShow and to the product load.
     */
    var source = ""
    /**
     * Cleared in onViewCreated when no exit dialog is configured.
     */
    var exitDialogEnabled = true
    var showCloseIcon = true
    var showSubNotice = true
    var vipServiceProtocol = ""
    var vipRenewalProtocol = ""
    /**
     * As a signed Int this is the same ARGB value as the theme default 0xFF666666, so the field
     * and the default agree before the theme is read.
     */
    var linkSpanColor = -0x99999A
    /**
     * Same ARGB value as 0xFFB3B3B3, the default used when the theme gives no protocol text color.
     */
    var protocolTextColor = -0x4C4C4D
    var useDefaultLayout = true

    val exitDialogStyle = R.style.MemberNoticeDialog
    val successDialogStyle = R.style.SubSuccessDialog
    val renewalDialogStyle = R.style.AutoRenewalNoticeDialog
    val applyWindowInsets = true

    /**
     * Banner items shown by the pager; the adapter in onViewCreated wraps this same list.
     */
    val bannerList: ArrayList<BannerInfo> = ArrayList()
    /**
     * Only checked for being greater than zero in onViewCreated to decide whether the close-icon
     * countdown runs.
     */
    val countdownMillis = 3 * 1000L

    /**
     * registerForActivityResult has to be called before the fragment reaches CREATED, so it sits
     * in a field initializer. The result is handled by the callback below.
     */
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A successful login resumes the payment that asked for it.
            if (it.resultCode == Activity.RESULT_OK) doPay(pendingProduct, pendingPayChannel)
        }

    /**
     * Maps the checked radio button to the channel code passed to requestPay and doPay. These
     * codes match the ones bindProductInfo looks up in supportPayChannel(): optionRadioFour is 0,
     * optionRadioTwo is 7, optionRadioThree is 5. Any other case, including optionRadioOne or
     * nothing checked, gives 1.
     */
    val selectedPayChannel: Int
        get() = when {
            // Checks run in this order, so if more than one option were checked, the earlier
            // branch would win.
            viewBinding.optionRadioFour.isChecked -> 0
            viewBinding.optionRadioTwo.isChecked -> 7
            viewBinding.optionRadioThree.isChecked -> 5
            else -> 1
        }

    /**
     * Reads every theme attribute once and stores it in fields or in styleConfig before any view
     * exists; onViewCreated then only applies these values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key both give an empty source.
        source = arguments?.getString("source") ?: ""
        Logger2.info("MultProductFragment", "mSource = $source")
        viewModel = ViewModelProvider(this).get(MultProductViewModel::class.java)

        // Resolves the SubscribeTheme attributes from the style set in
        // SubInitManager.subConfig.themeRes. With no context the array is null and every field
        // keeps its initializer default.
        val typedArray = context?.theme?.obtainStyledAttributes(
            SubInitManager.subConfig.themeRes,
            R.styleable.SubscribeTheme
        )
        // Each attribute falls back to a bundled drawable or a fixed color when the theme leaves
        // it unset, so later code mostly sees non-null values.
        typedArray?.let {
            // 关闭按钮图标
            closeIcon = it.getDrawable(R.styleable.SubscribeTheme_closeIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.sub_vip_mult_close)
            // 是否显示 x
            showCloseIcon = it.getBoolean(R.styleable.SubscribeTheme_isShowCloseIcon, true)
            // 页面背景
            pageBackground = it.getDrawable(R.styleable.SubscribeTheme_pageBackground) ?: ColorDrawable(0xFF000000.toInt())
            // 遮罩背景
            maskBackground = it.getDrawable(R.styleable.SubscribeTheme_maskBackground)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.bg_sub_mask)
            // 是否显示 会员说明
            showSubNotice = it.getBoolean(R.styleable.SubscribeTheme_isShowSubNotice, true)
            // 订阅说明字体颜色
            subNoticeTextColor = it.getColorStateList(R.styleable.SubscribeTheme_subNoticeTextColor)
            // 购买项目背景
            val itemBackgroundRes = it.getResourceId(R.styleable.SubscribeTheme_productItemBackground, R.drawable.bg_product_item)
            // 购买项标题颜色
            val itemTitleColor = it.getColorStateList(R.styleable.SubscribeTheme_productTitleTextColor)
            // 购买项描述颜色
            val itemDescribeColor = it.getColorStateList(R.styleable.SubscribeTheme_productDescribeTextColor)
            // 购买项原价颜色
            val itemOriginalPriceColor = it.getColorStateList(R.styleable.SubscribeTheme_productOriginalPriceTextColor)
            // 购买项现价颜色
            val itemPriceColor = it.getColorStateList(R.styleable.SubscribeTheme_productPriceTextColor)
            // 购买项标签文字颜色
            val itemBadgeTextColor = it.getColorStateList(R.styleable.SubscribeTheme_productItemBadgeTextColor)
            // 购买项标签图标
            val itemBadgeIcon = it.getDrawable(R.styleable.SubscribeTheme_productItemBadge)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.sub_vip_script)
            // 购买项标签位置
            val itemBadgeGravity = it.getInt(R.styleable.SubscribeTheme_productItemBadgeGravity, 0)
            // 购买项顶部标签是否显示在右侧
            var isItemBadgeRightShow = it.getBoolean(R.styleable.SubscribeTheme_productItemBadgeRightShow, false)
            // A non-zero badge gravity overrides the right-side flag: for example, gravity 1 with
            // productItemBadgeRightShow=true still ends up with the flag false.
            if (itemBadgeGravity != 0) {
                isItemBadgeRightShow = false
            }
            // 购买项右侧动效JSON
            val itemBadgeRightLottie = it.getString(R.styleable.SubscribeTheme_productItemBadgeRightLottie) ?: ""
            // 倒计时背景
            val countdownBgIcon = it.getDrawable(R.styleable.SubscribeTheme_countdownBackground)
            // 倒计时字体颜色
            val countdownTextColor = it.getColorStateList(R.styleable.SubscribeTheme_countdownTextColor)
            // 支付渠道背景
            val payChannelBackground = it.getResourceId(R.styleable.SubscribeTheme_payChannelBackground, R.drawable.pay_chanenl_radius_10)
            // 支付渠道字体颜色
            val payChannelTextColor = it.getColorStateList(R.styleable.SubscribeTheme_payChannelTextColor)
            // 支付渠道选择按钮
            val payChannelButton = it.getResourceId(R.styleable.SubscribeTheme_payChannelButton, R.drawable.pay_way_state)
            // 支付渠道支付宝图标
            val aliIcon = it.getDrawable(R.styleable.SubscribeTheme_payChannelAliIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.ic_pay_alipay)
            // 支付渠道微信图标
            val wxIcon = it.getDrawable(R.styleable.SubscribeTheme_payChannelWeChatIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.ic_pay_wx)
            // 支付渠道华为图标
            val huaWeiIcon = it.getDrawable(R.styleable.SubscribeTheme_payChannelHuaWeiIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.icon_hua_wei_pay)
            // 支付渠道荣耀图标
            val honorIcon = it.getDrawable(R.styleable.SubscribeTheme_payChannelHonorIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.icon_default_user)
            // 协议选项-选择开通背景
            val agreeProtocolBackground = it.getDrawable(R.styleable.SubscribeTheme_agreeButton)
            // 订阅按钮lottie样式
            val subButtonLottie = it.getString(R.styleable.SubscribeTheme_subButtonLottie)
                ?: "lottie_sub_vip_blue_botton.json"
            // 订阅按钮"标签"
            val subButtonBadge = it.getDrawable(R.styleable.SubscribeTheme_subButtonBadge)
            // 订阅按钮"标签"文字颜色
            val subButtonBadgeTextColor = it.getColor(R.styleable.SubscribeTheme_subButtonBadgeTextColor, Color.WHITE)
            // 续费提示文字颜色
            val renewalTextColor = it.getColor(R.styleable.SubscribeTheme_renewalTextColor, Color.parseColor("#FFB3B3B3"))
            // banner标签
            val bannerBadge = it.getDrawable(R.styleable.SubscribeTheme_bannerBadge)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.ic_pro_badge)
            // banner文字颜色
            val bannerTextColor = it.getColor(R.styleable.SubscribeTheme_bannerTextColor, Color.WHITE)
            // banner指示器非选中颜色,白色半透明
            val bannerIndicatorColor = it.getColor(R.styleable.SubscribeTheme_bannerIndicatorColor, 0x80FFFFFF.toInt())
            // banner指示器选中颜色
            val bannerIndicatorSelectColor = it.getColor(R.styleable.SubscribeTheme_bannerIndicatorSelectColor, Color.WHITE)

            // 链接Span文字颜色
            linkSpanColor = it.getColor(R.styleable.SubscribeTheme_subLinkSpanColor, 0xFF666666.toInt())
            // 协议文字颜色
            protocolTextColor = it.getColor(R.styleable.SubscribeTheme_subProtocolTextColor, 0xFFB3B3B3.toInt())
            // VIP服务协议
            vipServiceProtocol = it.getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            // VIP服务续费协议
            vipRenewalProtocol = it.getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            // 网络错误渲染
            networkIcon = it.getDrawable(R.styleable.SubscribeTheme_networkIcon)
            // Unlike networkIcon, the retry button background always gets a value, falling back to
            // opaque black.
            networkButtonBackground = it.getDrawable(R.styleable.SubscribeTheme_networkButton) ?: ColorDrawable(0xFF000000.toInt())
            networkButtonTextColor = it.getColorStateList(R.styleable.SubscribeTheme_networkButtonText)
            // 自动续费提示图标
            autoRenewalHelpIcon = it.getDrawable(R.styleable.SubscribeTheme_autoRenewalHelpIcon)
                ?: AppCompatResources.getDrawable(context!!, R.drawable.ic_renewal_help)
            // 是否使用默认布局
            useDefaultLayout = it.getBoolean(R.styleable.SubscribeTheme_isUseDefaultLayout, true)
            // Collects the product-item, pay-channel, button and banner styling into one object;
            // the arguments are positional, so their order must match the AutoRenewalCallback
            // constructor.
            styleConfig = AutoRenewalCallback(
                itemBackgroundRes,
                itemTitleColor,
                itemDescribeColor,
                itemOriginalPriceColor,
                itemPriceColor,
                itemBadgeIcon,
                itemBadgeTextColor,
                itemBadgeGravity,
                isItemBadgeRightShow,
                itemBadgeRightLottie,
                countdownBgIcon,
                countdownTextColor,
                payChannelBackground,
                payChannelTextColor,
                payChannelButton,
                aliIcon,
                wxIcon,
                agreeProtocolBackground,
                subButtonLottie,
                subButtonBadge,
                subButtonBadgeTextColor,
                renewalTextColor,
                bannerBadge,
                bannerTextColor,
                bannerIndicatorColor,
                bannerIndicatorSelectColor,
                huaWeiIcon,
                honorIcon
            )
            // The TypedArray is released only after every value has been copied out; reading from
            // it after recycle is not allowed.
            it.recycle()
        }
    }

    /**
     * 构建viewBinding
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching; the fragment manager adds the returned root to the
        // container.
        val rootView = inflater.inflate(R.layout.fragment_mult_product, container, false)

        // 缺少必需的子 View 时抛出异常
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each required view is looked up before the binding is built, so a layout missing any of
        // these IDs fails here with the resource name in the message instead of failing later.
        val animArea = findRequiredView<ConstraintLayout>(R.id.anim_area)
        val backView = findRequiredView<AppCompatImageView>(R.id.back)
        // Results of these lookups are discarded; the calls only make the layout fail fast if
        // these views are absent.
        findRequiredView<View>(R.id.bottom_placeholder)
        val btTopScript = findRequiredView<AppCompatTextView>(R.id.bt_top_script)
        val cbProtocol = findRequiredView<AppCompatCheckBox>(R.id.cb_protocol)
        val contentBox = findRequiredView<ConstraintLayout>(R.id.content_box)
        val dotsIndicator = findRequiredView<BannerIndicator>(R.id.dots_indicator)
        val ivNetworkError = findRequiredView<AppCompatImageView>(R.id.iv_network_error)
        findRequiredView<View>(R.id.iv_network_msg)
        findRequiredView<View>(R.id.iv_network_title)
        val maskView = findRequiredView<View>(R.id.mask)
        val networkErrorBox = findRequiredView<ConstraintLayout>(R.id.network_error_box)
        val pageBackgroundView = findRequiredView<View>(R.id.page_background)
        val productArea = findRequiredView<LinearLayout>(R.id.product_area)
        val rbAliPay = findRequiredView<RadioButton>(R.id.rbAliPay)
        val rbGap = findRequiredView<View>(R.id.rbGap)
        val rbHonorPay = findRequiredView<RadioButton>(R.id.rbHonorPay)
        val rbHuaWeiPay = findRequiredView<RadioButton>(R.id.rbHuaWeiPay)
        val rbWxPay = findRequiredView<RadioButton>(R.id.rbWxPay)
        val recyclerView = findRequiredView<RecyclerView>(R.id.recycler_view)
        val referContentBox = findRequiredView<View>(R.id.refer_content_box)
        val referHeightView = findRequiredView<View>(R.id.refer_height_view)
        val rgPayWay = findRequiredView<RadioGroup>(R.id.rgPayWay)
        findRequiredView<View>(R.id.sub_feature)
        findRequiredView<View>(R.id.toolbar)
        val topPlaceholder = findRequiredView<View>(R.id.top_placeholder)
        val tvBottomBtn = findRequiredView<SubLottieView>(R.id.tvBottomBtn)
        val tvNetworkTry = findRequiredView<AppCompatTextView>(R.id.tv_network_try)
        val tvProBadge = findRequiredView<AppCompatImageView>(R.id.tv_pro_badge)
        val tvProtocol = findRequiredView<AppCompatTextView>(R.id.tv_protocol)
        val tvRenewalHint = findRequiredView<AppCompatTextView>(R.id.tv_renewal_hint)
        val tvSubFeatureDescribe = findRequiredView<AppCompatTextView>(R.id.tv_sub_feature_describe)
        val tvSubFeatureTitle = findRequiredView<AppCompatTextView>(R.id.tv_sub_feature_title)
        val tvVipInstructions = findRequiredView<AppCompatTextView>(R.id.tv_vip_instructions)
        val viewPager2 = findRequiredView<ViewPager2>(R.id.view_pager2)
        val viewStatus = findRequiredView<View>(R.id.view_status)
        val vipMultipleTvCloseTimer = findRequiredView<AppCompatTextView>(R.id.vipMultipleTvCloseTimer)

        // Arguments are positional and must follow the ProductDetailBinding constructor order; the
        // cast requires the layout root to be a ConstraintLayout.
        val binding = ProductDetailBinding(
            rootView as ConstraintLayout,
            animArea,
            backView,
            btTopScript,
            cbProtocol,
            contentBox,
            dotsIndicator,
            ivNetworkError,
            maskView,
            networkErrorBox,
            pageBackgroundView,
            productArea,
            rbAliPay,
            rbGap,
            rbHonorPay,
            rbHuaWeiPay,
            rbWxPay,
            recyclerView,
            referContentBox,
            referHeightView,
            rgPayWay,
            topPlaceholder,
            tvBottomBtn,
            tvNetworkTry,
            tvProBadge,
            tvProtocol,
            tvRenewalHint,
            tvSubFeatureDescribe,
            tvSubFeatureTitle,
            tvVipInstructions,
            viewPager2,
            viewStatus,
            vipMultipleTvCloseTimer
        )
        // From here on the companion functions and the other members may use viewBinding.
        viewBinding = binding
        return viewBinding.root
    }

    /**
     * Unregisters the login launcher when the fragment itself is destroyed, not just its view,
     * because the launcher was registered for the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginLauncher.unregister()
    }

    /**
     * The banner driver and the product adapter timer are tied to views that are going away;
     * stopping them here keeps them from running against a destroyed view hierarchy while the
     * fragment object may still be alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerDriver?.detach()
        productAdapter?.cancelTimer()
    }

    /**
     * Applies the theme values from onCreate, wires the banner and countdown, shows loading,
     * starts the product request and prepares the optional exit dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.debug("XhReport", "event = pay_show")
        // The pay_show event is reported only from the main process; the debug log line above is
        // written in every process.
        if (DeviceUtils.isMainProcess(AppConfig.context, AppConfig.processName())) {
            AppConfig.reportEvent("pay_show", null, false)
        }
        // Notifies the host with the page source each time the view is created.
        subCallback?.onPageShow(source)
        // Posting defers the measurement until after the first layout pass, when view heights and
        // bottoms have real values.
        viewBinding.separatorOne.post {
            // Stretches the animation area so the scrolling content reaches down to the pay button.
            val gap = viewBinding.separatorTwo.height - viewBinding.separatorOne.bottom
            // Grows the layout only when there is space to fill; with a gap of zero or less the
            // height stays as laid out. For example, a separatorTwo height of 900 and a
            // separatorOne bottom of 700 add 200 to the current height.
            if (gap > 0) {
                viewBinding.secondaryLayout.layoutParams = viewBinding.secondaryLayout.layoutParams.apply { height = viewBinding.secondaryLayout.height + gap }
            }
        }
        // 关闭按钮图标
        if (closeIcon != null) {
            // A null close icon leaves the drawable defined in the layout.
            viewBinding.imageView.setImageDrawable(closeIcon)
        }

        // 是否显示 会员说明
        viewBinding.tipFour.visibility = if (showSubNotice) View.VISIBLE else View.GONE
        // Without a themed color the layout's text color is kept.
        if (subNoticeTextColor != null) {
            viewBinding.tipFour.setTextColor(subNoticeTextColor)
        }
        // 页面背景
        if (pageBackground != null) {
            viewBinding.secondaryLayout.background = pageBackground
            // Separate copies come from the drawable's constant state so each view gets its own
            // instance and bounds; if there is no constant state, the same instance is shared.
            viewBinding.optionsLayout.background = pageBackground?.constantState?.newDrawable()?.mutate() ?: pageBackground
            viewBinding.dividerBottom.background = pageBackground?.constantState?.newDrawable()?.mutate() ?: pageBackground
        }
        // 遮罩背景
        if (maskBackground != null) {
            viewBinding.dividerTop.background = maskBackground
        }

        // 样式配置
        styleConfig?.let {
            // The arrow drawable is loaded four times so each radio button has its own instance
            // rather than sharing one drawable between views.
            val aliArrowIcon = requireContext().getDrawable(it.arrowIcon)
            val wxArrowIcon = requireContext().getDrawable(it.arrowIcon)
            val huaWeiArrowIcon = requireContext().getDrawable(it.arrowIcon)
            val honorArrowIcon = requireContext().getDrawable(it.arrowIcon)
            // Every pay option gets the same background and text color; only the leading icon
            // differs per option.
            viewBinding.optionRadioOne.setBackgroundResource(it.optionBackground)
            viewBinding.optionRadioOne.setTextColor(it.optionTextColor)
            viewBinding.optionRadioFour.setBackgroundResource(it.optionBackground)
            viewBinding.optionRadioFour.setTextColor(it.optionTextColor)
            viewBinding.optionRadioThree.setBackgroundResource(it.optionBackground)
            viewBinding.optionRadioThree.setTextColor(it.optionTextColor)
            viewBinding.optionRadioTwo.setBackgroundResource(it.optionBackground)
            viewBinding.optionRadioTwo.setTextColor(it.optionTextColor)
            // Channel icon on the left, arrow on the right; the top and bottom slots are cleared.
            viewBinding.optionRadioOne.setCompoundDrawablesWithIntrinsicBounds(it.aliIcon, null, aliArrowIcon, null)
            viewBinding.optionRadioFour.setCompoundDrawablesWithIntrinsicBounds(it.wxIcon, null, wxArrowIcon, null)
            viewBinding.optionRadioThree.setCompoundDrawablesWithIntrinsicBounds(it.huaweiIcon, null, huaWeiArrowIcon, null)
            viewBinding.optionRadioTwo.setCompoundDrawablesWithIntrinsicBounds(it.honorIcon, null, honorArrowIcon, null)
            if (it.protocolBackground != null) {
                viewBinding.checkBox.background = it.protocolBackground
            }
            if (it.titleBackground != null) {
                viewBinding.titleText.background = it.titleBackground
            }
            viewBinding.titleText.setTextColor(it.titleTextColor)
            viewBinding.tipThree.setTextColor(it.secondaryTextColor)
            viewBinding.tipTwo.setTextColor(it.secondaryTextColor)
            viewBinding.badgeImage.setImageDrawable(it.bannerBadge)
            viewBinding.tipOne.setTextColor(it.renewalTextColor) // 续费提示
            viewBinding.bannerIndicator.selectedDotColor = it.indicatorSelectColor
            viewBinding.bannerIndicator.dotsColor = it.indicatorColor
            viewBinding.noteText.setTextColor(protocolTextColor) // 协议提示
        }

        // The back-press callback is bound to the view lifecycle, so it is removed when the view
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, ProductBackPressCallback(this))
        if (applyWindowInsets) {
            val shadow = viewBinding.shadow
            // The listener turns system window insets into padding on the shadow view.
            ViewCompat.setOnApplyWindowInsetsListener(shadow, WindowInsetsPaddingListener(shadow))
        }

        // banner
        val bannerList = bannerList
        // The adapter wraps the shared bannerList instance, so later changes to that list are what
        // the pager shows.
        val bannerAdapter = BannerAdapter2(bannerList)
        this.bannerAdapter = bannerAdapter

        viewBinding.pager.adapter = bannerAdapter
        // Keeps two pages on each side of the current one alive, so nearby banners are already
        // laid out when swiped to.
        viewBinding.pager.offscreenPageLimit = 2

        // The driver owns paging of the banner: it drives the indicator, follows this fragment's
        // lifecycle and reports page changes through BannerBinder; attach starts it and
        // onDestroyView detaches it.
        val bannerDriver = BannerDriver(viewBinding.pager).apply {
            setIndicator(viewBinding.bannerIndicator)
            bindLifecycleOwner(this@MultProductFragment)
            setOnBannerChangeCallback(BannerBinder(this@MultProductFragment))
        }
        this.bannerDriver = bannerDriver
        bannerDriver.attach()

        // The first banner's title and description are copied to the text views only when the
        // current position is inside the list, so an empty list leaves those texts unchanged.
        val pos = viewBinding.pager.currentItem
        if (pos >= 0) {
            if (pos < bannerList.size) {
                viewBinding.tipThree.text = bannerList[pos].title
                viewBinding.tipTwo.text = bannerList[pos].describe
            }
        }

        // While the countdown runs, the close icon is hidden; the timer lasts 3000 ms with 1000 ms
        // ticks and reports to MultProductCountDownCallback.
        if (countdownMillis > 0) {
            viewBinding.imageView.visibility = View.GONE
            MyCountDownTimer(3000L, 1000L).start(MultProductCountDownCallback(this))
        } else {
            networkErrorShown = true
            viewBinding.actionText.visibility = View.GONE
            viewBinding.imageView.visibility = if (showCloseIcon) View.VISIBLE else View.GONE
        }
        // Click handling for the close icon, the subscription notice and the subscribe button is
        // delegated to listener objects that keep a reference to this fragment.
        viewBinding.imageView.setOnClickListener(ActionClickListener(this, 0))
        viewBinding.tipFour.setOnClickListener(MixedClickListener(this, 0))
        viewBinding.loadingAnimation.setOnClickListener(TaggedClickListener(0, this))

        // The collector is started in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { RepeatCollectLambda(this@MultProductFragment) }

        // The loading dialog is shown before the product request starts, so it is already visible
        // while the request runs.
        showLoading()
        // Runs on the view model's scope, so the request outlives a view recreation but ends with
        // the view model.
        AppHelpers.launchWithHolder(viewModel.viewModelScope, ProductLaunchBlock(source, viewModel))
        // An exit dialog is built only once, and only when PAGE_EXIT_DIALOG is configured;
        // otherwise the exit dialog is disabled for this page.
        if (PaySdkManager.PAGE_EXIT_DIALOG.isNotBlank()) {
            if (exitDialog == null) {
                // Created with the page tag and the current pay channel config; the dialog's
                // callback points back to this fragment.
                val dialog = VipExitDetainmentDialog.newInstance("multiple_product_page", PayChannelConfigStore.config)
                dialog.setThemeStyle(exitDialogStyle)
                dialog.callback = SubDialogCallbackImpl(this@MultProductFragment, dialog)
                BaseSubDialog.prepare(dialog)
                exitDialog = dialog
            }
        } else {
            exitDialogEnabled = false
        }
    }

    /**
     * Resolves the SKU for the chosen channel and starts the platform payment. If the product is
     * null, has no SKU for that channel, or the fragment has no activity, the call does nothing
     * and gives no error.
     */
    fun doPay(product: ProductEntity?, payChannel: Int) {
        // getPaySky is not involved; the SKU comes from product.getPaySku(payChannel), so the same
        // product can map to different SKUs per channel.
        val sku = product?.getPaySku(payChannel)
        if (sku != null) {
            activity?.let { activity ->
                val callback = SkuPurchaseCallback(payChannel, product, this@MultProductFragment, sku)
                val failureCallback = PayFailureCallback(payChannel, product, this@MultProductFragment, sku)
                // Success and failure go to separate callback objects, each holding the channel,
                // product, fragment and SKU used here.
                PaySdk.pay(activity, sku, null, null, callback, failureCallback)
            }
        }
    }

    // 超过3个时横向滚动, 否则按网格排列
    fun createLayoutManager(list: List<*>): LinearLayoutManager {
        // Grid manager is returned as a LinearLayoutManager, which it subclasses.
        val manager: LinearLayoutManager
        if (list.size > 3) {
            manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
        } else {
            // Examples: size 3 gives 3 columns, size 2 gives 2, and size 1 or 0 also gives 2
            // because of the size > 1 check.
            val spanCount = if (list.size > 1) list.size.coerceAtMost(3) else 2
            manager = GridLayoutManager(context, spanCount)
        }
        return manager
    }

    /**
     * Entry point for a purchase: applies the force-login rule, then calls doPay.
     */
    fun requestPay(product: ProductEntity?, payChannel: Int) {
        // When login is not forced, payment starts at once whatever the login state.
        if (SubInitManager.isForceLoginPay()) {
            if (UserManager.isLogin()) {
                doPay(product, payChannel)
            } else {
                pendingProduct = product
                pendingPayChannel = payChannel
                // The login screen is launched only when the host returns false; if the host
                // returns true it handles login itself, and if there is no subCallback the
                // comparison is false, so nothing is launched and the pending values simply wait.
                if (subCallback?.onLogin(false) == false) {
                    loginLauncher.launch(Intent(context, ALiLoginActivity::class.java))
                }
            }
        } else {
            doPay(product, payChannel)
        }
    }

    /**
     * Shows one reused LoadingDialog, created on first use; calling it again while the dialog is
     * visible does nothing.
     */
    fun showLoading() {
        val dialog = loadingDialog
        if (dialog != null) {
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            // Without a context no dialog is created, so nothing is shown.
            context?.let {
                loadingDialog = LoadingDialog(it)
            }
            loadingDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing; the instance is kept for the next showLoading.
     */
    fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Restarts the subscribe-button animation and replaces the text of every text layer with the
     * given string; an empty string leaves the button without a label.
     */
    fun setButtonLottieText(text: String) {
        styleConfig?.let {
            viewBinding.loadingAnimation.setAnimation(it.subButtonLottie)
        }
        // A repeat count of -1 loops forever; the speed plays the animation at 1.4 times normal.
        viewBinding.loadingAnimation.repeatCount = -1
        viewBinding.loadingAnimation.speed = 1.4f
        viewBinding.loadingAnimation.playAnimation()
        // Both delegates are installed on each call, so the newest text replaces the one from the
        // previous call.
        viewBinding.loadingAnimation.setFontAssetDelegate(TypefaceFontDelegate())
        // getText ignores the layer's own text and always returns the captured string.
        viewBinding.loadingAnimation.setTextDelegate(object : TextDelegate(viewBinding.loadingAnimation) {
            override fun getText(input: String): String = text
        })
    }

    /**
     * Shows the exit dialog only when it exists and has a product to offer; otherwise the fallback
     * from FragmentDialogFactory runs. If no exit dialog was built, nothing happens.
     */
    fun showExitDialog() {
        exitDialog?.let {
            val activity = requireActivity()
            val fragmentManager = activity.supportFragmentManager
            val block = FragmentDialogFactory(this, 0)
            // The isShowing check prevents showing the same dialog twice under the same tag.
            if (it.findExitProduct() != null) {
                if (it.dialog?.isShowing != true) {
                    it.show(fragmentManager, "VipExitDetainmentDialog")
                }
            } else {
                // The factory is built for every call but invoked only on this path.
                block.invoke()
            }
        }
    }

    /**
     * Lottie asks for a font for each font name in the animation; every request gets the default
     * bold typeface.
     */
    class TypefaceFontDelegate : FontAssetDelegate() {
        override fun fetchFont(fontName: String): Typeface {
            return Typeface.DEFAULT_BOLD
        }
    }

    companion object {

        const val VERSION_CODE = 0

        /**
         * Updates the page for the selected product: protocol text with clickable spans, renewal
         * hint, button text and tag, and which pay options are visible and checked. A null product
         * hides the hint, tag and options and clears the button text.
         */
        @JvmStatic
        fun bindProductInfo(fragment: MultProductFragment, product: ProductEntity?) {
            if (product != null) {
                // Subscription products show the agreement checkbox and a two-link protocol text
                // with a help icon; one-time products show a single-link text and no checkbox.
                if (product.isSubProduct()) {
                    fragment.viewBinding.checkBox.visibility = View.VISIBLE
                    val vipServiceLabel = "《${fragment.getString(R.string.string_protocol_vip_service)}》"
                    val vipTermsAuthorization = "《${fragment.getString(R.string.string_protocol_renewal)}》"
                    // The suffix " 。" adds two characters at the end that the help icon span
                    // replaces below.
                    val protocolText = fragment.getString(R.string.string_protocol, vipServiceLabel, vipTermsAuthorization) + " 。"
                    val spannableString = SpannableString(protocolText)
                    val vipServiceIndex = protocolText.indexOf(vipServiceLabel, 0)
                    val vipTermsAuthorizationIndex = protocolText.indexOf(vipTermsAuthorization, 0)
                    // Points at the space and final mark added above; for example, a 40-character
                    // text gives index 38, and the span covers 38 to 40.
                    val autoRenewalIndex = protocolText.length - 2
                    val clickListener = VipServiceClickListener(fragment, fragment.linkSpanColor)
                    val linkSpan = ProtocolSpan(fragment, fragment.linkSpanColor, 0)
                    val autoRenewalSpan = AutoRenewalSpan(fragment)
                    val autoRenewalIcon = fragment.autoRenewalHelpIcon
                    // An ImageSpan is built only when there is a context and a help icon; the
                    // icon's bounds are set to its intrinsic size first, because ImageSpan draws
                    // using those bounds.
                    val centeredImageSpan = if (fragment.context != null && autoRenewalIcon != null) {
                        ImageSpan(autoRenewalIcon.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }, ImageSpan.ALIGN_CENTER)
                    } else {
                        null
                    }
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is
                    // not taken into the span.
                    spannableString.setSpan(clickListener, vipServiceIndex, vipServiceLabel.length + vipServiceIndex, 33)
                    spannableString.setSpan(linkSpan, vipTermsAuthorizationIndex, vipTermsAuthorization.length + vipTermsAuthorizationIndex, 33)
                    if (centeredImageSpan != null) {
                        // The click span and the image span cover the same two characters, so
                        // tapping the icon triggers AutoRenewalSpan.
                        spannableString.setSpan(autoRenewalSpan, autoRenewalIndex, autoRenewalIndex + 2, 33)
                        spannableString.setSpan(centeredImageSpan, autoRenewalIndex, autoRenewalIndex + 2, 33)
                    }
                    fragment.viewBinding.noteText.highlightColor = ContextCompat.getColor(fragment.viewBinding.noteText.context, R.color.transparent)
                    fragment.viewBinding.noteText.text = spannableString
                    fragment.viewBinding.noteText.movementMethod = LinkMovementMethod.getInstance()
                    // Divides the SKU's subscribePrice by 100 and prints it without exponent
                    // notation; for example, 1990 gives "19.9" and 3000 gives "30".
                    val subscribePriceYuan = BigDecimal.valueOf(product.sku.subscribePrice).divide(BigDecimal(100)).toPlainString()
                    fragment.viewBinding.tipOne.visibility = View.VISIBLE
                    fragment.viewBinding.tipOne.text = fragment.getString(R.string.string_renewal_hint, subscribePriceYuan, product.renewalPeriod)
                } else {
                    fragment.viewBinding.checkBox.visibility = View.GONE
                    fragment.context?.let {
                        val vipServiceLabel = "《${fragment.getString(R.string.string_protocol_vip_service)}》"
                        val protocolText = fragment.getString(R.string.sub_once_time_info, vipServiceLabel)
                        val spannableString = SpannableString(protocolText)
                        val vipServiceIndex = protocolText.indexOf(vipServiceLabel, 0)
                        val vipServiceSpan = VipProtocolClickListener(fragment, fragment.linkSpanColor)
                        spannableString.setSpan(vipServiceSpan, vipServiceIndex, vipServiceLabel.length + vipServiceIndex, 33)
                        fragment.viewBinding.noteText.highlightColor = ContextCompat.getColor(it, R.color.transparent)
                        fragment.viewBinding.noteText.text = spannableString
                        fragment.viewBinding.noteText.movementMethod = LinkMovementMethod.getInstance()
                    }
                    // INVISIBLE keeps the hint's space in the layout for one-time products, while
                    // the null-product case uses GONE.
                    fragment.viewBinding.tipOne.visibility = View.INVISIBLE
                }

                // Without external data, or with a blank btnText, the button shows the default
                // subscribe string; the tag above the button shows only when btnTag is not blank.
                val external = product.external
                if (external != null) {
                    val btnText = external.btnText
                    fragment.setButtonLottieText(
                        if (btnText.isNullOrBlank()) fragment.getString(R.string.string_sub_at_once) else btnText
                    )
                    if (external.btnTag.isNullOrBlank()) {
                        fragment.viewBinding.titleText.visibility = View.GONE
                    } else {
                        fragment.viewBinding.titleText.visibility = View.VISIBLE
                        fragment.viewBinding.titleText.text = external.btnTag
                    }
                } else {
                    fragment.setButtonLottieText(fragment.getString(R.string.string_sub_at_once))
                    fragment.viewBinding.titleText.visibility = View.GONE
                }
                // PaySdkManager.getSkuTag is passed SkuTagLogger as its callback for this SKU.
                fragment.viewBinding.optionGroup.visibility = View.VISIBLE
                PaySdkManager.getSkuTag(product.sku, SkuTagLogger)
                // Every option is hidden first, then each is shown only if its channel code is in
                // supportPayChannel(): 1 for optionRadioOne, 5 for optionRadioThree, 7 for
                // optionRadioTwo and 0 for optionRadioFour.
                fragment.viewBinding.optionRadioFour.visibility = View.GONE
                fragment.viewBinding.optionRadioOne.visibility = View.GONE
                fragment.viewBinding.optionRadioThree.visibility = View.GONE
                fragment.viewBinding.optionRadioTwo.visibility = View.GONE
                val supportsAli = product.supportPayChannel().contains(1)
                fragment.viewBinding.optionRadioOne.visibility = if (supportsAli) View.VISIBLE else View.GONE
                val supportsHuawei = product.supportPayChannel().contains(5)
                fragment.viewBinding.optionRadioThree.visibility = if (supportsHuawei) View.VISIBLE else View.GONE
                val supportsHonor = product.supportPayChannel().contains(7)
                fragment.viewBinding.optionRadioTwo.visibility = if (supportsHonor) View.VISIBLE else View.GONE
                // The spacer appears only when more than one channel is supported; for
                // subscription products it is hidden again below.
                fragment.viewBinding.spacer.visibility = if (product.supportPayChannel().size > 1) View.VISIBLE else View.GONE
                fragment.viewBinding.optionRadioOne.isChecked = product.isDefaultSelectedZhiFuBaoPay()
                fragment.viewBinding.optionRadioThree.isChecked = product.isDefaultSelectedHuaWeiPay()
                fragment.viewBinding.optionRadioTwo.isChecked = product.isDefaultSelectedHonorPay()
                // Channel 0 is offered only for one-time products; for subscriptions its option is
                // hidden and unchecked, so selectedPayChannel cannot return 0 for them.
                if (!product.isSubProduct()) {
                    val supportsWeChat = product.supportPayChannel().contains(0)
                    fragment.viewBinding.optionRadioFour.visibility = if (supportsWeChat) View.VISIBLE else View.GONE
                    fragment.viewBinding.optionRadioFour.isChecked = product.isDefaultSelectedWxPay()
                } else {
                    fragment.viewBinding.optionRadioFour.visibility = View.GONE
                    fragment.viewBinding.optionRadioFour.isChecked = false
                    fragment.viewBinding.spacer.visibility = View.GONE
                }
            } else {
                // With no product, the whole option group is hidden.
                fragment.viewBinding.tipOne.visibility = View.GONE
                fragment.setButtonLottieText("")
                fragment.viewBinding.titleText.visibility = View.GONE
                fragment.viewBinding.optionGroup.visibility = View.GONE
            }
        }

        @JvmStatic
        fun showSuccessDialog(fragment: MultProductFragment, product: ProductEntity) {
            // Both success dialogs use the same theme and are shown on the child fragment manager,
            // so they belong to this fragment.
            val themeRes = fragment.successDialogStyle
            // Subscription products get the auto-renewal success dialog with PaySuccessCallback;
            // other products get the one-time dialog with MultPaySuccessAction.
            if (product.isSubProduct()) {
                val dialog = AutoRenewalVipBuySuccessDialog.newInstance()
                dialog.setThemeStyle(themeRes)
                val fragmentManager = fragment.childFragmentManager
                dialog.showDialog(fragmentManager, PaySuccessCallback(fragment, product))
            } else {
                val dialog = ForeverVipBuySuccessDialog.newInstance()
                dialog.setThemeStyle(themeRes)
                val fragmentManager = fragment.childFragmentManager
                dialog.showDialog(fragmentManager, MultPaySuccessAction(fragment, product))
            }
        }

        /**
         * Swaps between the network-error container and the main content, restyles the error icon
         * and retry button from the theme values, and sets the retry click listener on each call.
         */
        @JvmStatic
        fun showNetworkState(fragment: MultProductFragment, show: Boolean) {
            // 网络容器
            fragment.viewBinding.footerLayout.visibility = if (show) View.VISIBLE else View.GONE
            // 主体内容
            fragment.viewBinding.headerLayout.visibility = if (show) View.GONE else View.VISIBLE
            // 网络图标
            fragment.viewBinding.closeImage.setImageDrawable(fragment.networkIcon)
            // 重试按钮背景
            fragment.viewBinding.priceText.background = fragment.networkButtonBackground
            // 是否显示关闭图标
            if (show && fragment.showCloseIcon) {
                // Passing show=false does not hide the close icon again; it stays as it was.
                fragment.viewBinding.imageView.visibility = View.VISIBLE
                fragment.networkErrorShown = true
            }
            // 重试按钮颜色
            fragment.networkButtonTextColor?.let {
                // Without a themed retry text color, the layout's text color is kept.
                fragment.viewBinding.priceText.setTextColor(it)
            }
            // 重试按钮监听
            fragment.viewBinding.priceText.setOnClickListener(ClickDispatchListener(0, fragment))
        }
    }
}
