/*
 * Shows a dialog that offers a subscription purchase or an ad-watching route, styled from a theme
 * attribute set. newInstance stores the pay channel config in a shared holder and the source in
 * the arguments. onCreate then copies style attributes into fields, onCreateView inflates the
 * layout and gathers its required views into viewBinding, and onViewCreated applies those fields
 * to the views and wires the clicks. The fields must be filled in onCreate before onViewCreated
 * reads them, or the views get the hard-coded defaults. The pay channel config is shared, so every
 * instance reports the value stored by the most recent newInstance call.
 */
package com.base.subscribe.module.product.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.sub.ClickListenerBase
import app.ui.sub.FeatureAdapter
import app.ui.sub.GridItemDecoration
import app.subscribe.ui.ThemeBackgroundHolder
import app.subscribe.ui.VipExpireCloseClick
import android.content.Context
import com.base.subscribe.bean.ProductEntity
import app.subscribe.ui.PayChannelConfigHolder
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.payNow
import app.util.AppHelpers

class VipExpireDialog: BaseSubDialog() {
    @Keep
    companion object {
        /**
         * Used as the removal position when clearing item decorations: removing index 0 repeatedly
         * empties the list whatever its size.
         */
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun newInstance(source: String,payChanelConfig: PayChanelConfig = PayChanelConfig(mutableListOf(0, 1))): VipExpireDialog {
            PayChannelConfigHolder.config = payChanelConfig
            return VipExpireDialog().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                }
            }
        }
    }

    override fun getPageName(): String {
        return PaySdkManager.PAGE_EXIT_DIALOG
    }

    /**
     * The list handed to FeatureAdapter when the adapter is first built; nothing in this class
     * adds to it.
     */
    private val features = ArrayList<Any>()

    /**
     * Assigned in onCreateView; onCreate guards with isInitialized because it normally runs before
     * any view exists.
     */
    private lateinit var viewBinding: ClickListenerBase
    private var adapter: FeatureAdapter?=null

    /**
     * The style whose SubExpireDialog attributes onCreate reads; each field below keeps its
     * initial value when the theme or context is unavailable.
     */
    private val styleRes = R.style.SubExpireDialog

    // Styleable 属性变量（引用 R.styleable.SubExpireDialog 中的索引）
    private var contentBackgroundColor = Color.WHITE
    private var titleColor = Color.BLACK
    private var featureTitleTextColor = Color.BLACK
    private var featureItemTextColor = Color.BLACK
    private var featureLeftIcon: Drawable? = null
    private var featureRightIcon: Drawable? = null
    private var featureFooterTextColor = Color.BLACK
    private var footerLineBackground: Drawable? = null
    private var adSubButtonBackground: Drawable? = null
    private var adSubButtonTextColor  = Color.WHITE
    private var adButtonBackground: Drawable? = null
    private var adButtonTextColor = Color.WHITE
    private var adButtonText = ""
    private var adLimitTextColor = Color.BLACK
    private var adLimitText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从 Theme 的自定义样式资源中获取 TypedArray
        context?.theme?.obtainStyledAttributes(styleRes, R.styleable.SubExpireDialog)?.run {
            val closeDrawable = getDrawable(R.styleable.SubExpireDialog_closeIcon) ?: AppCompatResources.getDrawable(context!!,R.drawable.sub_vip_mult_close)
            contentBackgroundColor = getColor(R.styleable.SubExpireDialog_contentBackground, Color.WHITE)
            // The style's title color is read only while the title color is still the default black.
            if (titleColor == Color.BLACK) {
                titleColor = getColor(R.styleable.SubExpireDialog_titleColor, Color.BLACK)
            }
            featureTitleTextColor = getColor(R.styleable.SubExpireDialog_featureTitleTextColor, Color.BLACK)
            featureItemTextColor = getColor(R.styleable.SubExpireDialog_featureItemTextColor, Color.BLACK)
            featureLeftIcon = getDrawable(R.styleable.SubExpireDialog_featureLeftIcon) ?: ColorDrawable(Color.BLACK)
            featureRightIcon = getDrawable(R.styleable.SubExpireDialog_featureRightIcon) ?: ColorDrawable(Color.BLACK)
            featureFooterTextColor = getColor(R.styleable.SubExpireDialog_featureFooterTextColor, Color.BLACK)
            footerLineBackground = getDrawable(R.styleable.SubExpireDialog_featureFooterLineBackground) ?: ColorDrawable(Color.BLACK)
            adSubButtonBackground = getDrawable(R.styleable.SubExpireDialog_adSubButtonBackground) ?: ColorDrawable(Color.BLUE)
            adSubButtonTextColor = getColor(R.styleable.SubExpireDialog_adSubButtonTextColor, Color.WHITE)
            adButtonBackground = getDrawable(R.styleable.SubExpireDialog_adButtonBackground) ?: ColorDrawable(Color.BLUE)
            adButtonTextColor = getColor(R.styleable.SubExpireDialog_adButtonTextColor, Color.WHITE)

            // Style text is read only while the field is blank; an absent attribute yields null
            // from getString, which becomes "". If a view already exists, the text is pushed to it
            // at once.
            if (adButtonText.isBlank()){
                adButtonText = getString(R.styleable.SubExpireDialog_adButtonText) ?: ""
                if (::viewBinding.isInitialized) {
                    viewBinding.tvAdButton.text = adButtonText
                }
            }
            adLimitTextColor = getColor(R.styleable.SubExpireDialog_adLimitTextColor, Color.BLACK)
            if (adLimitText.isBlank()){
               adLimitText = getString(R.styleable.SubExpireDialog_adLimitText) ?: ""
                if (::viewBinding.isInitialized) {
                    viewBinding.tvAdLimit.text = adLimitText
                }
            }
            // Every attribute read must happen before this call, since the TypedArray is not to be
            // used after recycling.
            recycle()
        }
    }


    /**
     * Builds the binding by hand: each required child is looked up, and a missing one throws a
     * NullPointerException naming the resource, so a layout change fails here rather than later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.dialog_vip_expire, container, false)
        // 依次查找必需的子 View，缺少时以资源名报错
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        // bottom_notice, button_area and feature_title are only checked for presence; they are not
        // passed into the binding.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.bottom_notice) == null) {
            throw missingView(R.id.bottom_notice)
        }
        val btSub = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.bt_sub) ?: throw missingView(R.id.bt_sub)
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.button_area) == null) {
            throw missingView(R.id.button_area)
        }
        val contentBox = ViewBindings.findChildViewById<CardView>(root, R.id.content_box) ?: throw missingView(R.id.content_box)
        val featureList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.feature_list) ?: throw missingView(R.id.feature_list)
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.feature_title) == null) {
            throw missingView(R.id.feature_title)
        }
        val ivFeatureLeft = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_feature_left) ?: throw missingView(R.id.iv_feature_left)
        val ivFeatureRight = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_feature_right) ?: throw missingView(R.id.iv_feature_right)
        val lineLeft = ViewBindings.findChildViewById<View>(root, R.id.line_left) ?: throw missingView(R.id.line_left)
        val lineRight = ViewBindings.findChildViewById<View>(root, R.id.line_right) ?: throw missingView(R.id.line_right)
        val tvAdButton = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_ad_button) ?: throw missingView(R.id.tv_ad_button)
        val tvAdLimit = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_ad_limit) ?: throw missingView(R.id.tv_ad_limit)
        val tvFeatureTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_feature_title) ?: throw missingView(R.id.tv_feature_title)
        val tvRewardVip = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_reward_vip) ?: throw missingView(R.id.tv_reward_vip)
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_title) ?: throw missingView(R.id.tv_title)
        val vipExitIvClose = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.vipExitIvClose) ?: throw missingView(R.id.vipExitIvClose)
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val rootLayout = root as ConstraintLayout
        // The argument order must match ClickListenerBase's constructor, since every view after
        // the root is positional.
        viewBinding = ClickListenerBase(rootLayout, btSub, contentBox, featureList, ivFeatureLeft, ivFeatureRight,
            lineLeft, lineRight, tvAdButton, tvAdLimit, tvFeatureTitle, tvRewardVip, tvTitle, vipExitIvClose)
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context the decoration step is skipped and the list keeps whatever decorations
        // it already has.
        context?.let {
            //结构信息设置
            val featureItemDecoration = GridItemDecoration(ThemeBackgroundHolder(it).apply {
                sizeUnit = AppHelpers.dp2px(10)
                backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            })
            // Clears existing decorations so a recreated view does not stack spacing; with a count
            // of 2, index 0 is removed twice and the list ends empty before the new one is added.
            repeat(viewBinding.featureList.itemDecorationCount) {
                viewBinding.featureList.removeItemDecorationAt(DEFAULT_INDEX)
            }
            viewBinding.featureList.addItemDecoration(featureItemDecoration)
        }
        // Three columns, vertical, so for example 7 features lay out as rows of 3, 3 and 1.
        val layoutManager = GridLayoutManager(context,3).apply {
            orientation = RecyclerView.VERTICAL
        }
        viewBinding.featureList.layoutManager = layoutManager
        // An adapter kept from an earlier view is reused, so the item text color is the one read
        // when the adapter was first built.
        this.adapter = adapter ?: FeatureAdapter(features,featureItemTextColor)
        viewBinding.featureList.adapter = this.adapter
        //背景颜色
        viewBinding.contentBox.setCardBackgroundColor(contentBackgroundColor)
        //页面 标题
        viewBinding.tvTitle.setTextColor(titleColor)
        //中间标题
        viewBinding.ivFeatureLeft.setImageDrawable(featureLeftIcon)
        viewBinding.ivFeatureRight.setImageDrawable(featureRightIcon)
        viewBinding.tvFeatureTitle.setTextColor(featureTitleTextColor)
        //底部文字
        viewBinding.tvRewardVip.setTextColor(featureFooterTextColor)
        viewBinding.lineLeft.background = footerLineBackground
        viewBinding.lineRight.background = footerLineBackground
        //按钮
        viewBinding.btSub.background = adSubButtonBackground
        viewBinding.btSub.setTextColor(adSubButtonTextColor)
        viewBinding.tvAdButton.background = adButtonBackground
        viewBinding.tvAdButton.setTextColor(adButtonTextColor)
        viewBinding.tvAdButton.text = adButtonText
        viewBinding.tvAdLimit.setTextColor(adLimitTextColor)
        viewBinding.tvAdLimit.text = adLimitText
        // Every view creation starts with the ad button shown and the limit text hidden, whatever
        // the styled limit text is.
        viewBinding.tvAdButton.visibility = View.VISIBLE
        viewBinding.tvAdLimit.visibility = View.GONE
        // 设置按钮文字
        viewBinding.btSub.text = selectProduct?.external?.btnText ?: getString(R.string.string_sub_at_once)
        // A tap does nothing when selectProduct is null or the fragment has no context.
        AppHelpers.safeClick(viewBinding.btSub) {
            selectProduct?.let {product->
                context?.let {
                    payNow(it,product)
                }
            }
        }
        // Same guards as the subscribe button; the tap is then forwarded to watchAd.
        AppHelpers.safeClick(viewBinding.tvAdButton) {
            selectProduct?.let {product->
                context?.let {
                    watchAd(it,product)
                }
            }
        }
        // 关闭按钮
        AppHelpers.safeClick(viewBinding.vipExitIvClose) {
            // The product is tracked as "UnBuy" before the close handler runs, so the event is
            // recorded even if the handler dismisses the dialog.
            PaySdkManager.trackObj(this@VipExpireDialog.selectProduct,"UnBuy")
            VipExpireCloseClick(this@VipExpireDialog).invoke(it)
        }
    }

    /** The reward-ad route to VIP: the tree holds no ad reward that grants VIP, so the tap goes to the host. */
    var onWatchAd: ((Context, ProductEntity) -> Unit)? = null

    /**
     * Does nothing unless the host has set onWatchAd before the tap.
     */
    private fun watchAd(context: Context, product: ProductEntity) {
        onWatchAd?.invoke(context, product)
    }

    /**
     * Returns the shared holder's value, not a copy saved per dialog, so a later newInstance call
     * changes what an already-open dialog reports.
     */
    override fun payChanelConfig(): PayChanelConfig {
        return PayChannelConfigHolder.config
    }
}
