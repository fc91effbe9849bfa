package com.base.subscribe.widget

import android.content.Context
import android.util.AttributeSet
import com.product.base.ui.FontTextView

// 订阅页商品文字，字体由 useFontName 属性指定
class FontTextview(context: Context, attrs: AttributeSet?) : FontTextView(context, attrs)
