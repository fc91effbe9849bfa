/*
 * Renders a watermark overlay with a time line, an address line and a latitude/longitude block,
 * using a layout bound through the base class. buildWatermarkInfo makes a property list in the
 * order Time, Location, ScreenWater. refreshViews reads that list by position, so index 0 must
 * hold a millisecond timestamp string and index 1 the address. Coordinates are shown from the
 * stored location when refreshViews runs, or from setCoordinate; both paths go through
 * showCoordinates. The watermarkInfo, binding and mode state come from the base class.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.location.AppPrefs
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutWatermarkCoordinateBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CoordinateWatermarkView(
    context: Context,
    timestamp: Long,
    mode: WatermarkMode = WatermarkMode.COMPLETE
) : BaseWatermarkView<LayoutWatermarkCoordinateBinding>(context, null, timestamp, mode) {

    /**
     * Only Location and ScreenWater have labels; any other type gets an empty string.
     */
    override fun getPropertyLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)
            PropertyType.ScreenWater -> context.getString(R.string.screen_water)
            else -> ""
        }
    }

    /**
     * The third argument attaches the inflated layout directly to this view.
     */
    override fun getViewBinding() = LayoutWatermarkCoordinateBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // The info is stored before any views change, because refreshViews later reads it by
        // index.
        this.watermarkInfo = watermarkInfo
        
        watermarkInfo.properties.forEach { property ->
            when (property.type) {
                PropertyType.Time -> {
                    val mode = property.isShow
                    // Only the time's visibility is applied here; its text is set in refreshViews
                    // or setTime.
                    binding.tvTime.isVisible = mode
                }
                PropertyType.Location -> showLocation(property.value, property.isShow)
                else -> {}
            }
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.tvAddress.text = location
    }

    override fun setCoordinate(latitude: Double, longitude: Double) {
        super.setCoordinate(latitude, longitude)
        showCoordinates(latitude, longitude)
    }

    fun showCoordinates(latitude: Double, longitude: Double) {
        // 格式化纬度
        val (latDirection, latitudeText) = latitude.run {
            val direction = if (latitude >= 0) R.string.watermark_north_latitude else R.string.zsxc_app_s_l_g
            val directionStr = context.getString(direction)
            // Locale.US keeps '.' as the separator so the split yields two parts. The sign is
            // stripped because direction is chosen from the raw value. For example, -31.456
            // formats to "-31.46", becomes "31.46", then splits into "31" and "46".
            val value = String.format(Locale.US, "%.2f", latitude).replace("-", "").split(".").let {
                context.getString(R.string.watermark_coordinate_format, it[0], it[1])
            }
            directionStr to value
        }
        
        // 格式化经度
        val (lngDirection, longitudeText) = longitude.run {
            val direction = if (longitude >= 0) R.string.watermark_east_longitude else R.string.zsxc_app_w_l
            val directionStr = context.getString(direction)
            val value = String.format(Locale.US, "%.2f", longitude).replace("-", "").split(".").let {
                context.getString(R.string.watermark_coordinate_format, it[0], it[1])
            }
            directionStr to value
        }

        binding.tvLatitudeLabel.text = latDirection
        binding.tvLatitudeValue.text = latitudeText
        binding.tvLongitudeLabel.text = lngDirection
        binding.tvLongitudeValue.text = longitudeText
    }

    override fun formatValue(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            // Time and Coordinate return empty text because their own views display them.
            PropertyType.Time, PropertyType.Coordinate -> ""
            PropertyType.Location -> text
            PropertyType.ScreenWater -> context.getString(R.string.watermark_line_format, getPropertyLabel(propertyType), text)
            else -> context.getString(R.string.watermark_line_format, context.getString(R.string.zsxc_app_w_r_p), text)
        }
    }

    override fun refreshViews() {
        // In SIMPLE mode the address fills the width and is cut to one line with a trailing
        // ellipsis.
        if (mode == WatermarkMode.SIMPLE) {
            binding.tvAddress.layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.tvAddress.maxLines = 1
            binding.tvAddress.ellipsize = TextUtils.TruncateAt.END
        }
        // This relies on buildWatermarkInfo's order, where index 0 is the Time property. A
        // non-numeric value here throws.
        val timestamp = watermarkInfo.properties[0].value.toLong()
        binding.tvTime.text = context.getString(
            R.string.watermark_line_format,
            context.getString(R.string.watermark_info_time_label),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(timestamp))
        )

        binding.tvAddress.text = watermarkInfo.properties[1].value
        binding.tvAddress.isVisible = watermarkInfo.properties[1].isShow

        // first is used as latitude and second as longitude. With no stored pair, label and
        // placeholder strings are shown instead.
        val loc = AppPrefs.getInstance(context)?.getStoredLocation()
        if (loc != null) {
            showCoordinates(loc.first, loc.second)
        } else {
            binding.tvLatitudeLabel.text = context.getString(R.string.watermark_latitude)
            binding.tvLatitudeValue.text = context.getString(R.string.watermark_coordinate_placeholder)
            binding.tvLongitudeLabel.text = context.getString(R.string.watermark_longitude)
            binding.tvLongitudeValue.text = context.getString(R.string.watermark_coordinate_placeholder)
        }
    }

    /**
     * A false value uses GONE rather than INVISIBLE, so hidden lines give up their layout space.
     */
    private inline var View.isVisible
        get() = visibility == View.VISIBLE
        set(value) {
            visibility = if (value) View.VISIBLE else View.GONE
        }

    override fun buildWatermarkInfo(timestamp: Long): WatermarkInfo {
        val defaultLoc = context.getString(R.string.zsxc_app_n_l_p)
        // The team id becomes the Location value and is shown only when present. Otherwise a
        // default string is stored but hidden.
        val team = AppPrefs.getInstance(context)?.getTeamId()
        
        return WatermarkInfo(
            type = 7,
            properties = listOf(
                Property(PropertyType.Time, timestamp.toString()),
                Property(PropertyType.Location, team ?: defaultLoc, isShow = team != null),
                Property(
                    PropertyType.ScreenWater,
                    context.getString(
                        R.string.watermark_line_format,
                        context.getString(R.string.screen_water),
                        context.getString(R.string.screen_water_hint)
                    ),
                    isShow = false
                ),
            )
        )
    }

    override fun getManualLocation(): String? {
        // The address text is returned only while the shared manualLocationEnabled flag is set.
        return if (BaseWatermarkView.manualLocationEnabled) {
            binding.tvAddress.text.toString()
        } else null
    }

    override fun setCoordinateVisible(show: Boolean) {
        binding.llCoordinate.isVisible = show
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.isVisible = visible
    }

    /**
     * DateFormat.format treats the Long as epoch milliseconds and uses the same pattern as
     * refreshViews.
     */
    override fun setTime(timestamp: Long) {
        binding.tvTime.text = context.getString(
            R.string.watermark_line_format,
            context.getString(R.string.watermark_info_time_label),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(timestamp)
        )
    }
}
