package watermark

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * One watermark template on screen. A subclass inflates its layout, builds the template's default
 * properties for a time and shows a WatermarkInfo; the properties keep the order the subclass reads
 * them in.
 */
abstract class BaseWatermarkView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    time: Long,
    val mode: WatermarkMode,
) : FrameLayout(context, attrs) {

    val binding: B = getViewBinding()
    var watermarkInfo: WatermarkInfo = buildWatermarkInfo(time)

    init {
        refreshViews()
    }

    abstract fun getViewBinding(): B

    /** The label shown before a property's value, empty when it has none. */
    abstract fun getPropertyLabel(type: PropertyType): String

    /** A property's value as shown, with its label. */
    abstract fun formatValue(type: PropertyType, text: String): String

    abstract fun buildWatermarkInfo(time: Long): WatermarkInfo

    /** Shows watermarkInfo in the views. */
    abstract fun refreshViews()

    abstract fun applyWatermarkInfo(watermarkInfo: WatermarkInfo)

    /** The address typed by hand, or null while the location comes from positioning. */
    abstract fun getManualLocation(): String?

    abstract fun setAddressVisible(visible: Boolean)

    abstract fun setTime(time: Long)

    /** Keeps the location in the Location property, formatted as the view shows it. */
    open fun setLocation(location: String) {
        watermarkInfo.properties.find { it.type == PropertyType.Location }?.value =
            if (location.startsWith(getPropertyLabel(PropertyType.Location))) location
            else formatValue(PropertyType.Location, location)
    }

    open fun setCoordinate(latitude: Double, longitude: Double) {
    }

    open fun setCoordinateVisible(visible: Boolean) {
    }

    open fun setInitSize(width: Float, height: Float) {
    }

    /** Shows or hides the location; the Location property keeps what is shown, so an edit applied later keeps it. */
    fun showLocation(location: String, isShow: Boolean) {
        setLocation(location)
        watermarkInfo.properties.find { it.type == PropertyType.Location }?.isShow = isShow
        setAddressVisible(isShow)
    }

    companion object {
        /** True while the user has typed the address instead of using the located one. */
        @JvmStatic
        var manualLocationEnabled: Boolean = false
    }
}
