package com.base.subscribe.module.product.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

// 多商品页的样式配置，取自 R.styleable.SubscribeTheme，参数顺序即 MultProductFragment 读取的顺序
class AutoRenewalCallback(
    val itemBackground: Int,
    val itemTitleColor: ColorStateList?,
    val itemDescribeColor: ColorStateList?,
    val itemOriginalPriceColor: ColorStateList?,
    val itemPriceColor: ColorStateList?,
    val itemBadgeIcon: Drawable?,
    val itemBadgeTextColor: ColorStateList?,
    val itemBadgeGravity: Int,
    val isItemBadgeRightShow: Boolean,
    val itemBadgeRightLottie: String,
    val countdownBackground: Drawable?,
    val countdownTextColor: ColorStateList?,
    val optionBackground: Int,
    val optionTextColor: ColorStateList?,
    val arrowIcon: Int,
    val aliIcon: Drawable?,
    val wxIcon: Drawable?,
    val protocolBackground: Drawable?,
    val subButtonLottie: String,
    val titleBackground: Drawable?,
    val titleTextColor: Int,
    val renewalTextColor: Int,
    val bannerBadge: Drawable?,
    val secondaryTextColor: Int,
    val indicatorColor: Int,
    val indicatorSelectColor: Int,
    val huaweiIcon: Drawable?,
    val honorIcon: Drawable?
)
