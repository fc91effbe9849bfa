/*
 * Renders a delivery-style watermark by inflating a layout into this view and filling its time,
 * date, address, remark and delivery-person text views. buildWatermarkInfo creates the default
 * properties in a fixed order: time, location, remark, delivery person, then screen water.
 * refreshViews reads them back by position, so the two methods must stay in step.
 * applyWatermarkInfo replaces the stored watermarkInfo and sets text and visibility by property
 * type, while setLocation, setTime and setAddressVisible each update a single view directly.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.location.AppPrefs
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutWatermarkDeliveredBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Delivery watermark showing time, date, address, remark and delivery person.
 */
class DeliveredWatermark constructor(
    context: Context,
    currentTime: Long,
    mode: WatermarkMode = WatermarkMode.COMPLETE
) : BaseWatermarkView<LayoutWatermarkDeliveredBinding>(context, time = currentTime, mode = mode) {

    /**
     * Prefixes the text with the type's label through the property_format resource; Time and any
     * other type fall through unchanged, so a time value stays a raw number string.
     */
    override fun formatValue(propertyType: PropertyType, text: String): String = when (propertyType) {
        PropertyType.Location -> context.getString(R.string.property_format, context.getString(R.string.zsxc_app_w_a_p), text)
        PropertyType.Remark -> context.getString(R.string.property_format, context.getString(R.string.zsxc_app_w_r_p), text)
        PropertyType.DeliveryPerson -> context.getString(R.string.property_format, context.getString(R.string.property_delivery_person), text)
        PropertyType.ScreenWater -> context.getString(R.string.property_format, context.getString(R.string.screen_water), text)
        else -> text
    }

    /**
     * Uses the same label resources as formatValue and returns an empty string for types without a
     * label, such as Time.
     */
    override fun getPropertyLabel(propertyType: PropertyType): String = when (propertyType) {
        PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)
        PropertyType.Remark -> context.getString(R.string.zsxc_app_w_r_p)
        PropertyType.DeliveryPerson -> context.getString(R.string.property_delivery_person)
        PropertyType.ScreenWater -> context.getString(R.string.screen_water)
        else -> ""
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself, so bind receives the
     * inflated layout root rather than this container.
     */
    override fun getViewBinding(): LayoutWatermarkDeliveredBinding {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_watermark_delivered, this, false)
        addView(view)
        return LayoutWatermarkDeliveredBinding.bind(view)
    }

    override fun refreshViews() {
        val properties = watermarkInfo.properties
        // Index 0 holds the epoch-millisecond time that buildWatermarkInfo wrote as a string; a
        // non-numeric value there makes toLong throw.
        val time: Long = properties[0].value.toLong()
        val timeFormat = SimpleDateFormat("HH:mm")
        binding.tvTime.text = timeFormat.format(Date(time))
        // The pattern gives the full weekday name in the default locale, followed by
        // year.month.day with a two-digit month and day.
        val dateFormat = SimpleDateFormat("EEEE yyyy.MM.dd")
        binding.tvDate.text = dateFormat.format(Date(time))

        if (mode == WatermarkMode.SIMPLE) {
            // Simple mode: single-line, ellipsized fields sharing one set of layout params
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            // Nothing in refreshViews restores multi-line layout when mode is not SIMPLE, so these
            // settings stay on the views after they are applied.
            binding.tvAddress.apply {
                layoutParams = params
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }

            binding.tvRemark.apply {
                layoutParams = params
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }

            binding.tvDeliveryPerson.apply {
                layoutParams = params
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        // Address
        binding.tvAddress.text = watermarkInfo.properties[1].value
        // Only the address visibility follows isShow here; the remark and delivery-person
        // visibility is set only in applyWatermarkInfo.
        binding.tvAddress.visibility = if (watermarkInfo.properties[1].isShow) View.VISIBLE else View.GONE

        // Remark
        binding.tvRemark.text = watermarkInfo.properties[2].value

        // DeliveryPerson
        binding.tvDeliveryPerson.text = watermarkInfo.properties[3].value
    }

    override fun buildWatermarkInfo(currentTime: Long): WatermarkInfo {
        val default = context.getString(R.string.zsxc_app_n_l_p)
        // A missing AppPrefs instance and an unset team id both give null, which selects the
        // zsxc_app_n_l_p fallback and also hides the location.
        val savedTeamId = AppPrefs.getInstance(context)?.getTeamId()
        val teamId = savedTeamId ?: default
        val properties = mutableListOf<Property>()

        // Time (index 0)
        properties.add(Property(
            type = PropertyType.Time,
            value = currentTime.toString()
        ))

        // Location (index 1)
        val labelLocation = context.getString(R.string.zsxc_app_w_a_p)
        // The stored location already carries its label, and setLocation and getManualLocation
        // both rely on that label prefix.
        val formattedLocation = context.getString(R.string.property_format, labelLocation, teamId)
        properties.add(Property(
            type = PropertyType.Location,
            value = formattedLocation,
            isShow = savedTeamId != null
        ))

        // Remark (index 2)
        val labelRemark = context.getString(R.string.zsxc_app_w_r_p)
        // The remark and the delivery person below both start from the same zsxc_app_w_r_d default
        // text.
        val defaultRemark = context.getString(R.string.zsxc_app_w_r_d)
        val formattedRemark = context.getString(R.string.property_format, labelRemark, defaultRemark)
        properties.add(Property(
            type = PropertyType.Remark,
            value = formattedRemark
        ))

        // DeliveryPerson (index 3)
        val labelDelivery = context.getString(R.string.property_delivery_person)
        val defaultPerson = context.getString(R.string.zsxc_app_w_r_d)
        val formattedPerson = context.getString(R.string.property_format, labelDelivery, defaultPerson)
        properties.add(Property(
            type = PropertyType.DeliveryPerson,
            value = formattedPerson
        ))

        // ScreenWater (index 4)
        val labelScreen = context.getString(R.string.screen_water)
        // ScreenWater starts hidden, and neither refreshViews nor applyWatermarkInfo touches it;
        // only formatValue and getPropertyLabel handle this type.
        val screenValue = context.getString(R.string.screen_water_hint)
        val formattedScreen = context.getString(R.string.property_format, labelScreen, screenValue)
        properties.add(Property(
            type = PropertyType.ScreenWater,
            value = formattedScreen,
            isShow = false
        ))

        // The property list is passed in the index order that refreshViews expects.
        return WatermarkInfo(13, properties)
    }

    /**
     * When manual location is enabled, strips the label followed by a full-width colon from the
     * address text; if the text uses another separator, removePrefix leaves it unchanged. When
     * disabled, it returns null.
     */
    override fun getManualLocation(): String? {
        return if (manualLocationEnabled) {
            val label = context.getString(R.string.zsxc_app_w_a_p) + "："
            binding.tvAddress.text.toString().removePrefix(label)
        } else null
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // Storing the info first means a later refreshViews reads these same properties.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.properties.forEach { prop ->
            when (prop.type) {
                // One isShow flag hides both the time text and the llDate container together.
                PropertyType.Time -> {
                    val show = prop.isShow
                    binding.tvTime.visibility = if (show) View.VISIBLE else View.GONE
                    binding.llDate.visibility = if (show) View.VISIBLE else View.GONE
                }
                // Location text and visibility are delegated to showLocation.
                PropertyType.Location -> showLocation(prop.value, prop.isShow)
                PropertyType.Remark -> {
                    val value = prop.value
                    val show = prop.isShow
                    binding.tvRemark.visibility = if (show) View.VISIBLE else View.GONE
                    binding.tvRemark.text = value
                }
                PropertyType.DeliveryPerson -> {
                    val value = prop.value
                    val show = prop.isShow
                    binding.tvDeliveryPerson.visibility = if (show) View.VISIBLE else View.GONE
                    binding.tvDeliveryPerson.text = value
                }
                else -> {}
            }
        }
    }

    /**
     * After the base call, a location that already contains the label anywhere is shown as given.
     * Otherwise it is wrapped, so "Main St" becomes property_format(label, "Main St").
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val locationPrefix = context.getString(R.string.zsxc_app_w_a_p)
        if (location.contains(locationPrefix)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.property_format, locationPrefix, location)
        }
    }

    /**
     * Uses the same patterns as refreshViews but leaves watermarkInfo unchanged, so the next
     * refreshViews shows the time from properties[0] again.
     */
    override fun setTime(timestamp: Long) {
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(timestamp))
        binding.tvDate.text = SimpleDateFormat("EEEE yyyy.MM.dd").format(Date(timestamp))
    }
}
