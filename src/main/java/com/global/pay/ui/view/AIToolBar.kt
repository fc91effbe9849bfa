/*
 * Card-based toolbar with a back button, a title, an optional right button and a status-bar
 * spacer. It inflates its layout into itself on first binding access, which happens in init. The
 * setters then adjust the views in that layout.
 */
package com.global.pay.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.common.pay.R
import com.common.pay.databinding.PayToolbarLayoutBinding

/**
 * The only constructor takes a non-null AttributeSet, so this view is built for inflation from
 * layout XML; defStyleAttr is fixed at 0.
 */
class AIToolBar(context: Context, attributeSet: AttributeSet) : CardView(context, attributeSet, 0) {

    /**
     * Passing this as the parent attaches the inflated views to the card, so bind(this) can then
     * find them among its children.
     */
    private val viewBindingLazy: Lazy<PayToolbarLayoutBinding> = lazy {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.pay_toolbar_layout, this)
        PayToolbarLayoutBinding.bind(this)
    }

    private val viewBinding: PayToolbarLayoutBinding by viewBindingLazy

    /**
     * The setter is private, so this can be changed only through setBackListener.
     */
    var onBackClick: ((View) -> Unit)? = null
        private set

    init {
        // Zero elevation removes the CardView shadow, so the toolbar draws flat.
        super.setCardElevation(0f)

        // One handler is set here and forwards to onBackClick, so setBackListener can swap
        // or clear it later; while it is null, back clicks do nothing.
        viewBinding.titleBarBack.setOnClickListener { view ->
            onBackClick?.invoke(view)
        }
    }

    fun setRightButtonImage(@DrawableRes res: Int) {
        viewBinding.titleBarBtn.setImageResource(res)
    }

    /**
     * The same listener goes on the button and on its container, so taps on the surrounding
     * container area also trigger it.
     */
    fun setRightButtonListener(clickListener: View.OnClickListener?) {
        viewBinding.titleBarBtn.setOnClickListener(clickListener)
        viewBinding.titleRightBtnContainer.setOnClickListener(clickListener)
    }

    fun setRightButtonVisible(visible: Boolean) {
        viewBinding.titleBarBtn.isVisible = visible
    }

    fun setBackBtnVisible(visible: Boolean) {
        viewBinding.titleBarBack.isVisible = visible
    }

    fun setTitle(@StringRes titleRes: Int) {
        viewBinding.titleBarTitle.setText(titleRes)
    }

    /**
     * A null title leaves the title empty.
     */
    fun setTitle(title: String?) {
        viewBinding.titleBarTitle.text = title
    }

    fun setTitleTypeFace(typeface: Typeface) {
        viewBinding.titleBarTitle.typeface = typeface
    }

    fun setTitleColor(@ColorInt color: Int) {
        viewBinding.titleBarTitle.setTextColor(color)
    }

    fun setBackBtnImage(@DrawableRes res: Int) {
        viewBinding.titleBarBack.setImageResource(res)
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        viewBinding.spaceStatusbar.setBackgroundColor(color)
    }

    fun setBackListener(invoke: ((View) -> Unit)?) {
        onBackClick = invoke
    }

    fun setRightButtonEnabled(enabled: Boolean) {
        viewBinding.titleBarBtn.isEnabled = enabled
    }

}
