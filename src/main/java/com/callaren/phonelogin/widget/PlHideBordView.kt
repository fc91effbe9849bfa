/*
 * Hides the soft keyboard when a touch starts outside every EditText in the input area. After
 * inflation the view looks up its llInputArea descendant. On each ACTION_DOWN with an Activity
 * context, it compares the raw screen point with the on-screen bounds of each EditText child. If
 * none contains the point and the keyboard height helper reports more than zero, it hides the
 * keyboard for the focused view. The touch is always passed on to super, so children still receive
 * it.
 */
package com.callaren.phonelogin.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import app.util.AppHelpers
import com.callaren.phonelogin.R
import phonelogin.ui.Logger2

class PlHideBordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    val TAG = "PlHideBordView"

    /**
     * Stays null when there is no llInputArea descendant, which turns the keyboard check off.
     */
    var inputArea: ViewGroup? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        inputArea = findViewById(R.id.llInputArea)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val context = this.context
        Logger2.info(TAG, "context is activity?:${context is Activity}")
        Logger2.info(TAG,"mChild : $inputArea")
        if (context is Activity && inputArea != null) {
            //1.获取触摸点坐标
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                var isHideBoard = true
                // Only direct children are scanned, so an EditText nested deeper inside the area
                // is not matched.
                for (index in 0 until inputArea!!.childCount) {
                    val view = inputArea!!.getChildAt(index)
                    if (view is EditText){
                        val location = intArrayOf(0,0)
                        view.getLocationOnScreen(location)
                        val left = location[0]
                        val top = location[1]
                        Logger2.debug(TAG,"location:$location")
                        // Example: an EditText at screen (100, 400) sized 300 by 120 spans x 100
                        // to 400 and y 400 to 520, so a touch at (250, 450) keeps the keyboard.
                        val bottom = top + view.height
                        val right = left + view.width
                        // ev.rawX/ev.rawY and the bounds are both screen coordinates.
                        // Strict comparisons put edge pixels outside.
                        if (ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom) {
                            isHideBoard = false
                        }
                    }
                }
                Logger2.info(TAG,"isHideBoard:$isHideBoard")
                if (isHideBoard) {
                    // 当所点击的区域不是EditText时隐藏键盘
                    (context as? Activity)?.run {
                        val decorHeight = AppHelpers.keyboardHeight(window)
                        if (decorHeight > 0) {
                            var systemService: Any? = getSystemService(Context.INPUT_METHOD_SERVICE)
                            val inputMethodManager: InputMethodManager? =
                                (systemService as? InputMethodManager)
                            val focusedView = currentFocus
                            if (focusedView != null && inputMethodManager != null) {
                                // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly
                                // forced it open.
                                inputMethodManager.hideSoftInputFromWindow(
                                    focusedView.windowToken,
                                    InputMethodManager.HIDE_NOT_ALWAYS
                                )
                            }
                        }

                    }
                }
            }

        }
        return super.dispatchTouchEvent(ev)
    }


}
