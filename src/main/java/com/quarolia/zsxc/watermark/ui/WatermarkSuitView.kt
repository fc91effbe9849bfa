package com.quarolia.zsxc.watermark.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.watermark.edit.EditItem
import app.watermark.edit.toTemplate
import com.quarolia.zsxc.R
import util.DimenUtils
import watermark.AttendanceWatermarkView
import watermark.BaseWatermarkView
import watermark.BrandWatermarkView
import watermark.CompleteWatermarkView
import watermark.CoordinateWatermarkView
import watermark.DeliveredWatermark
import watermark.EngineeringWatermarkView
import watermark.MeetingWatermarkView
import watermark.PatrolWatermarkView
import watermark.PropertyType
import watermark.PropertyWatermarkView
import watermark.SimpleWatermarkView
import watermark.WatermarkCleaningView
import watermark.WatermarkClockView
import watermark.WatermarkCustomView
import watermark.WatermarkInfo

/**
 * The current watermark over its background: the camera preview on the home screen, the image on
 * the save screen. The background comes from the backgroundLayout attribute; the watermark sits in
 * the foreground layer, a WaterMarkShowAreaView.
 */
class WatermarkSuitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The suit's two layers, under the names the save screen reads them by. */
    class SuitBinding(val backgroundLayout: View?, val watermarkLayout: WaterMarkShowAreaView)

    val backgroundLayout: View?
    val foregroundLayout = WaterMarkShowAreaView(context)

    /** The same view as foregroundLayout, under the name other callers read it by. */
    val layout: WaterMarkShowAreaView get() = foregroundLayout
    val suitBinding: SuitBinding

    /** How far a capture of this view is turned to stand upright. */
    val degrees: Float get() = foregroundLayout.degrees

    /** The shown watermark's info; a watermark must have been selected. */
    val watermarkInfo: WatermarkInfo get() = foregroundLayout.watermarkView!!.watermarkInfo

    private var time = System.currentTimeMillis()
    private var timeStopped = false
    private var timeUpdateListener: ((Long) -> Unit)? = null
    private var typeSelectedListener: ((Int) -> Unit)? = null

    /** Advances the watermark's clock each second while attached. */
    private val ticker = object : Runnable {
        override fun run() {
            if (!timeStopped) {
                updateTime(time + 1000)
                timeUpdateListener?.invoke(time)
            }
            postDelayed(this, 1000)
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WatermarkSuitView)
        val backgroundId = array.getResourceId(R.styleable.WatermarkSuitView_backgroundLayout, 0)
        array.recycle()
        backgroundLayout = if (backgroundId != 0) {
            LayoutInflater.from(context).inflate(backgroundId, this, false).also { addView(it) }
        } else null
        addView(foregroundLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        suitBinding = SuitBinding(backgroundLayout, foregroundLayout)
    }

    /** Shows the watermark of the type, with info when given, else the type's defaults. */
    fun selectWatermarkType(type: Int, info: WatermarkInfo?) {
        val view: BaseWatermarkView<*> = when (type) {
            1 -> EngineeringWatermarkView(context, time)
            2 -> WatermarkCustomView(context, time)
            3 -> PropertyWatermarkView(context, time)
            4 -> PatrolWatermarkView(context, time)
            6 -> MeetingWatermarkView(context, time)
            7 -> CoordinateWatermarkView(context, time)
            8 -> CompleteWatermarkView(context, time)
            9 -> BrandWatermarkView(context, time)
            10 -> SimpleWatermarkView(context, time)
            11 -> WatermarkClockView(context, time)
            12 -> WatermarkCleaningView(context, time)
            13 -> DeliveredWatermark(context, time)
            else -> AttendanceWatermarkView(context, time)
        }
        info?.let { view.applyWatermarkInfo(it) }
        foregroundLayout.setWatermarkView(view)
        timeStopped = false
        typeSelectedListener?.invoke(type)
    }

    /** The same as selectWatermarkType, under the name other callers use. */
    fun showWatermark(type: Int, info: WatermarkInfo?) = selectWatermarkType(type, info)

    fun applyWatermarkInfo(info: WatermarkInfo) {
        foregroundLayout.watermarkView?.applyWatermarkInfo(info)
        refresh()
    }

    /** The same as applyWatermarkInfo, under the name the edit result uses. */
    fun applyWatermark(info: WatermarkInfo) = applyWatermarkInfo(info)

    /** Rebuilds the watermark from info, dropping edits made to the shown view. */
    fun restoreWatermark(info: WatermarkInfo) = selectWatermarkType(info.type, info)

    fun refresh() = foregroundLayout.refreshLayout()

    /** The name the watermark shows the property by (the text page's title). */
    fun getText(type: PropertyType): String = foregroundLayout.watermarkView?.getPropertyLabel(type) ?: ""

    /** Sets a property's value, with the label the watermark shows it by, and returns it as stored. */
    fun updateProperty(type: PropertyType, value: String): String {
        val view = foregroundLayout.watermarkView ?: return value
        val property = view.watermarkInfo.properties.find { it.type == type } ?: return value
        property.value = if (value.startsWith(view.getPropertyLabel(type))) value else view.formatValue(type, value)
        view.applyWatermarkInfo(view.watermarkInfo)
        refresh()
        return property.value
    }

    /** Shows the watermark of the type with the items as the editor holds them: shown or hidden, texts and logo. */
    fun setWatermarkHideView(type: Int, items: List<EditItem>) {
        if (foregroundLayout.watermarkView?.watermarkInfo?.type != type) return
        applyWatermarkInfo(items.toTemplate(type))
    }

    /** Keeps the watermark above a bottom sheet of the height. */
    fun setWatermarkOffset(height: Int) = foregroundLayout.watermark.setOffsetY(DimenUtils.screenHeight(context) - height)

    fun updateTime(time: Long) {
        if (timeStopped) return
        this.time = time
        val view = foregroundLayout.watermarkView ?: return
        view.watermarkInfo.properties.find { it.type == PropertyType.Time }?.value = time.toString()
        view.setTime(time)
    }

    /** Freezes the shown watermark's time, as the photo being marked was taken at it. */
    fun stopCurrentWatermarkTime() {
        timeStopped = true
    }

    /** Shows the address (a typed one wins) and the coordinate. */
    fun updateLocation(address: String?, pendingAddress: String?, location: Pair<Double, Double>?) {
        val view = foregroundLayout.watermarkView ?: return
        (view.getManualLocation() ?: address ?: pendingAddress)?.let { view.showLocation(it, true) }
        location?.let { view.setCoordinate(it.first, it.second) }
        refresh()
    }

    fun clearSelection() {
        foregroundLayout.watermarkView?.isSelected = false
    }

    fun setOnWatermarkViewClickListener(listener: (BaseWatermarkView<*>) -> Unit) {
        foregroundLayout.clickListener = listener
    }

    fun setOnWatermarkTypeSelectedListener(listener: (Int) -> Unit) {
        typeSelectedListener = listener
    }

    fun setOnTimeUpdateListener(listener: (Long) -> Unit) {
        timeUpdateListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(ticker, 1000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(ticker)
        super.onDetachedFromWindow()
    }
}
