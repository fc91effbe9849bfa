/*
 * A view whose measured height is the status bar height and whose width follows the parent's
 * measure spec, used as a spacer.
 */
package com.base.subscribe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import util.StatusBarHeights

// 占位视图，高度等于状态栏高度
class StatusBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), StatusBarHeights.getStatusBarHeight(context))
    }
}
