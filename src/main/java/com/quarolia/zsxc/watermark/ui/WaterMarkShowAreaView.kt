/*
 * Holds one watermark view and keeps its place in a WatermarkDragHelper, whose positionX/Y, width
 * and height form the watermark's box in this view's coordinates. place runs on every layout. It
 * sets the range and swaps width and height when the screen is not portrait. Once per
 * setWatermarkView or refreshLayout it puts the box in its starting corner, then clamps it, and
 * applyPosition turns and translates the child onto the box. All touches are taken by this view: a
 * down inside the box starts tracking, movement past the touch slop drags, and an up without a
 * drag counts as a click.
 */
package com.quarolia.zsxc.watermark.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import app.watermark.edit.DeviceOrientationListener
import app.watermark.edit.ScreenOrientation
import app.watermark.edit.TouchSlopProvider
import app.watermark.edit.WatermarkDragHelper
import app.watermark.edit.WatermarkPresets
import watermark.BaseWatermarkView
import kotlin.math.hypot
import kotlin.math.max

/**
 * The layer above the camera preview or image that holds the watermark: the user drags it within
 * the area, taps it to edit, and it turns with the device so it stays upright to the user.
 */
class WaterMarkShowAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var watermarkView: BaseWatermarkView<*>? = null
        private set
    private var dragHelper: WatermarkDragHelper? = null
    /**
     * False until place has set the starting corner; setWatermarkView and refreshLayout clear it
     * so the next place puts the watermark in that corner again.
     */
    private var placed = false
    private val touchSlop = TouchSlopProvider(context)()
    /**
     * downX/downY hold the finger's down point, and startX/startY the box position at that moment.
     */
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f

    /** False while recording or editing: the watermark then takes no drags or taps. */
    var interactionEnabled = true
    var orientationEnabled = true
    var screenOrientation = ScreenOrientation.PORTRAIT
    /**
     * When set, the next dispatchDraw clears it and posts orientationDrawListener.
     */
    var orientationChanged = false
    var orientationCallback: ((ScreenOrientation) -> Unit)? = null
    private var orientationDrawListener: (() -> Unit)? = null
    var clickListener: ((BaseWatermarkView<*>) -> Unit)? = null

    /** How far the capture is turned to stand upright: 0, 90 or 270. */
    var degrees = 0f
        private set

    /**
     * Enabled only while attached, and only if the device can detect orientation.
     */
    private val orientationListener = DeviceOrientationListener(context, this)

    /** The shown watermark as the save screen moves and re-enables it. */
    inner class Watermark {
        var enabled: Boolean
            get() = interactionEnabled
            set(value) {
                interactionEnabled = value
            }

        /** Lifts the watermark so that it ends above y, a screen row such as a bottom sheet's top. */
        fun setOffsetY(y: Int) {
            // location[1] is this view's top on screen, so the box bottom on screen is location[1]
            // + positionY + height. For example, top 100, positionY 1500 and height 200 give 1800,
            // and y = 1600 lifts the watermark by 200; a box already above y is not moved.
            val helper = dragHelper ?: return
            val location = IntArray(2)
            getLocationOnScreen(location)
            // Resets translationY from positionY first, so repeated calls don't stack lifts.
            // positionY itself is unchanged, so the next layout or drag drops the lift.
            applyPosition(helper)
            helper.contentView.translationY -= max(0f, location[1] + helper.positionY + helper.height - y)
        }
    }

    val watermark = Watermark()

    fun setWatermarkView(view: BaseWatermarkView<*>) {
        // Only one watermark child is held at a time.
        removeAllViews()
        addView(view, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        watermarkView = view
        // A new helper drops the previous watermark's position.
        dragHelper = WatermarkDragHelper(context, view, WatermarkPresets.defaultConfig)
        placed = false
    }

    fun setDegrees(degrees: Float) {
        this.degrees = degrees
    }

    /** Called after the first draw that follows an orientation change. */
    fun setOnOrientationChangedDrawListener(listener: () -> Unit) {
        orientationDrawListener = listener
    }

    /** Puts the watermark back in the corner at the user's lower left for the current orientation. */
    fun refreshLayout() {
        placed = false
        requestLayout()
        // Places now only if already laid out; otherwise the layout requested above calls place.
        if (width > 0) {
            place()
        }
    }

    fun getBitmap(): Bitmap? {
        // Null before the first layout. The bitmap holds this layer only, without the views under
        // it.
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        place()
    }

    private fun place() {
        val helper = dragHelper ?: return
        val view = helper.contentView
        // The first size the watermark is laid out at bounds a logo picked for it (BrandImageTarget).
        watermarkView?.setInitSize(view.width.toFloat(), view.height.toFloat())
        helper.updateRange(RectF(0f, 0f, width.toFloat(), height.toFloat()))
        val turned = screenOrientation != ScreenOrientation.PORTRAIT
        // Turned by 90°, the child's box on screen swaps sides, for example a 300×100 view takes
        // 100×300.
        helper.width = (if (turned) view.height else view.width).toFloat()
        helper.height = (if (turned) view.width else view.height).toFloat()
        helper.orientation = screenOrientation
        if (!placed) {
            // The margin is a fraction of this view's width: if rectF.left were 0.05, a width of
            // 1080 would give 54.
            val margin = width * helper.config.rectF.left
            // Portrait starts at bottom left, LANDSCAPE_RIGHT at bottom right and LANDSCAPE_LEFT
            // at top left, the corner at the user's lower left in each case.
            helper.positionX = if (screenOrientation == ScreenOrientation.LANDSCAPE_RIGHT) width - helper.width - margin else margin
            helper.positionY = if (screenOrientation == ScreenOrientation.LANDSCAPE_LEFT) margin else height - helper.height - margin
            placed = true
        }
        // Clamping on every layout keeps the box inside the range after a resize.
        helper.clampPosition()
        applyPosition(helper)
    }

    private fun applyPosition(helper: WatermarkDragHelper) {
        val view = helper.contentView
        view.rotation = when (screenOrientation) {
            ScreenOrientation.PORTRAIT -> 0f
            ScreenOrientation.LANDSCAPE_RIGHT -> -90f
            ScreenOrientation.LANDSCAPE_LEFT -> 90f
        }
        // Rotation pivots on the view's centre, so shifting by half the size difference centres
        // the view on the box. For example, a 300×100 view and a 100×300 box at (50, 400) give
        // translationX −50 and translationY 500, putting the centre at (100, 550).
        view.translationX = helper.positionX + (helper.width - view.width) / 2
        view.translationY = helper.positionY + (helper.height - view.height) / 2
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (orientationChanged) {
            orientationChanged = false
            // post runs the listener after this draw pass has finished.
            orientationDrawListener?.let { post(it) }
        }
    }

    /**
     * The child never gets touches; this view handles drags and taps itself.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val helper = dragHelper ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val hit = event.x >= helper.positionX && event.x <= helper.positionX + helper.width &&
                    event.y >= helper.positionY && event.y <= helper.positionY + helper.height
                // Returning false on down means the rest of the gesture is not delivered to this
                // view.
                if (!interactionEnabled || !hit) return false
                downX = event.x
                downY = event.y
                startX = helper.positionX
                startY = helper.positionY
                helper.dragging = false
                helper.contentView.isSelected = true
            }
            MotionEvent.ACTION_MOVE -> {
                // The slop keeps a small jitter from turning a tap into a drag.
                if (!helper.dragging && hypot(event.x - downX, event.y - downY) > touchSlop) {
                    helper.dragging = true
                }
                if (helper.dragging) {
                    // Each move is computed from the start position plus the total finger offset,
                    // so clamping never adds up error across moves.
                    helper.positionX = startX + event.x - downX
                    helper.positionY = startY + event.y - downY
                    helper.clampPosition()
                    applyPosition(helper)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!helper.dragging) {
                    watermarkView?.let { clickListener?.invoke(it) }
                }
                helper.dragging = false
            }
            // A cancelled gesture ends the drag without counting as a click.
            MotionEvent.ACTION_CANCEL -> helper.dragging = false
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        }
    }

    override fun onDetachedFromWindow() {
        orientationListener.disable()
        super.onDetachedFromWindow()
    }
}
