/*
 * Hosts a TabScrollerView and turns horizontal swipes across the whole layout into moves to the
 * previous or next tab. It then reports the tab the scroller settles on as a capture mode to a
 * single listener. Each layout pass checks that the scroller child exists and registers this view
 * for its scroll-finish callback.
 */
package com.quarolia.zsxc.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import mode.CaptureMode
import com.quarolia.zsxc.R
import kotlin.math.abs

class TabSwitchView : ConstraintLayout, TabScrollerView.OnScrollFinishListener {

    private var modeSwitchListener: ModeSwitchListener? = null
    private val tabScrollerView: TabScrollerView by lazy {findViewById<TabScrollerView>(R.id.camera_mode_scroller)!!}

    /**
     * Called by the scroller when a tab is chosen. Any id other than the photo or video item maps
     * to shot mode, and these calls always pass isInitial false.
     */
    override fun onTabSelected(tabId: Int) {
        when (tabId) {
            R.id.photo_item -> {
                modeSwitchListener?.onModeChanged(CaptureMode.Mode_Photo, false)
            }
            R.id.video_item -> {
                modeSwitchListener?.onModeChanged(CaptureMode.Mode_Record, false)
            }
            else -> modeSwitchListener?.onModeChanged(CaptureMode.Mode_Shot, false)
        }
    }

    interface ModeSwitchListener {
        /**
         * @param isInitial 当外部执行setOnModeSwitchListener 时会同步调用 onModeChanged(CaptureMode.Mode_Photo, true)
         * 回调。
         */
        fun onModeChanged(mode: CaptureMode, isInitial: Boolean)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        isFocusable = true
        isClickable = true
        touchConfig = ViewConfiguration.get(context)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout fails fast if the scroller child is missing or has another type, so the setup
        // error shows before the listener is attached.
        val scroller: View = findViewById(R.id.camera_mode_scroller)
            ?: throw IllegalArgumentException("You must contains : R.id.camera_mode_scroller!")
        when (scroller) {
            is TabScrollerView -> {
                tabScrollerView.setOnScrollFinishListener(this)
            }
            else -> throw IllegalArgumentException("Must use RadioGroup!!")
        }

    }

    private val touchConfig: ViewConfiguration
    private var downX: Float = 0.0f
    private var upX: Float = 0.0f
    private var scrollEnabled:Boolean = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (scrollEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    event.y
                }
                MotionEvent.ACTION_UP -> {
                    upX = event.x
                    event.y
                    // Example: down at x=300 and up at x=100 gives diff -200. That is past the
                    // touch slop and negative, so a right-to-left swipe selects the next tab and a
                    // left-to-right swipe selects the previous one.
                    val diff = upX - downX
                    if (abs(diff) > touchConfig.scaledTouchSlop) {
                        if (diff > 0.0) {
                            tabScrollerView.selectPreviousTab(1)
                        } else {
                            tabScrollerView.selectNextTab(1)
                        }
                    }
                }
            }
            // Both branches pass the event to the base class, so disabling scroll only skips swipe
            // detection.
            return super.onTouchEvent(event)
        }else {
           return super.onTouchEvent(event)
        }

    }

    fun setOnModeSwitchListener(listener: ModeSwitchListener?) {
        modeSwitchListener = listener
        // Fires at once with Mode_Photo and isInitial true, without checking which tab is
        // currently shown.
        listener?.onModeChanged(CaptureMode.Mode_Photo, true)
    }

    fun setScrollEnable(enable:Boolean) {
        this.scrollEnabled = enable
    }

}
