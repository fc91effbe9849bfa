package com.base.subscribe.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

// 订阅页按钮动画
class SubLottieView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs)
