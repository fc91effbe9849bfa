/*
 * Toolbar drawn as a card, whose layout holds a back button, a title, a right button and a
 * status-bar spacer, all inflated into the card itself. The card colour comes from the toolbar_bg
 * attribute and defaults to white. The init block reads the binding, so the layout exists before
 * any setter runs. Back taps go to an IndexedClickListener built with index 2 and this toolbar,
 * while setBackListener only stores backClickListener.
 */
package com.product.base.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.product.base.R
import com.product.base.databinding.AppToolbarLayoutBinding
import listener.IndexedClickListener
import util.StatusBarHeights

class AppToolBar(
    private val context: Context,
    attributeSet: AttributeSet
) :CardView(context,attributeSet,0){

    @JvmField
    var backClickListener:((View)->Unit)?=null
    private var backgroundColor= Color.WHITE
    // inflates the toolbar layout into this card
    private val viewBindingLazy=lazy {
        AppToolbarLayoutBinding.inflate(LayoutInflater.from(context),this)
    }
    private val viewBinding:AppToolbarLayoutBinding get() = viewBindingLazy.value
    init {
        attributeSet?.let {
            // Reads with no default style attribute or resource (both 0), and the TypedArray is
            // recycled right after.
            val toolBarAttrs=context.obtainStyledAttributes(it,R.styleable.AppToolBar,DEFAULT_FLAG,DEFAULT_FLAG)
            backgroundColor=toolBarAttrs.getColor(R.styleable.AppToolBar_toolbar_bg,Color.WHITE)
            toolBarAttrs.recycle()
        }
        setCardBackgroundColor(backgroundColor)
        viewBinding.titleBarBack.setOnClickListener(IndexedClickListener(2, this))
    }

    fun updateStatusBarHeight(){
        // Mutates the existing layout params in place rather than reassigning them, so this call
        // itself requests no new layout pass.
        viewBinding.spaceStatusbar.layoutParams.height=StatusBarHeights.getStatusBarHeight(context)
    }

    fun setBackBtnImage(res:Int){
        viewBinding.titleBarBack.setImageResource(res)
    }

    fun setBackBtnVisible(isVisible:Boolean){
        viewBinding.titleBarBack.visibility=if (isVisible) View.VISIBLE else View.GONE
    }

    fun setBackListener(backClickListener:((View)->Unit)?){
        this.backClickListener=backClickListener
    }

    fun setTitle(title: String?) {
        // A null title clears the text.
        viewBinding.titleBarTitle.text = title ?: ""
    }

    fun setTitle(@StringRes title: Int){
        viewBinding.titleBarTitle.setText(title)
    }

    fun setTitleColor(color:Int){
        viewBinding.titleBarTitle.setTextColor(color)
    }

    fun setTitleTypeFace(typeface: Typeface){
        viewBinding.titleBarTitle.setTypeface(typeface)
    }

    /**
     * Same listener on the button and its container, so a tap on either fires it; null clears
     * both.
     */
    fun setRightButtonListener(listener:View.OnClickListener?){
        viewBinding.titleBarBtn.setOnClickListener(listener)
        viewBinding.titleRightBtnContainer.setOnClickListener(listener)
    }

    fun setRightButtonEnabled(enabled:Boolean){
        // Only the button's enabled state changes; the container keeps its listener.
        viewBinding.titleBarBtn.isEnabled=enabled
    }

    fun setRightButtonImage(res:Int){
        viewBinding.titleBarBtn.setImageResource(res)
    }

    fun setRightButtonVisible(isVisible:Boolean){
        viewBinding.titleBarBtn.visibility=if (isVisible) View.VISIBLE else View.GONE
    }

    fun setStatusBarColor(color:Int){
        viewBinding.spaceStatusbar.setBackgroundColor(color)
    }

    companion object{
        const val DEFAULT_FLAG=0
    }
}
