/*
 * Renders a full photo watermark with time, address, coordinate and remark rows, inflating its own
 * layout and filling it from a WatermarkInfo. buildWatermarkInfo creates the default property list
 * in a fixed order (Time, Location, Coordinate, Remark, ScreenWater), and refreshViews reads that
 * list back by position, so the two must stay in step. Later updates arrive through setTime,
 * setLocation, setCoordinate and the visibility setters, which write straight into the bound
 * views. applyWatermarkInfo swaps in a whole new property list, and getManualLocation reads the
 * edited address back out of the view without its label.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.location.AppPrefs
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutWatermarkSceneBinding
import geo.PhoneLoginTokenListener
import java.text.SimpleDateFormat
import java.util.Date

class CompleteWatermarkView(context: Context, time: Long) : BaseWatermarkView<LayoutWatermarkSceneBinding>(context, null, time, WatermarkMode.COMPLETE) {
    /**
     * Inflates without attaching, then adds the root itself, so the binding is bound to a child of
     * this view.
     */
    override fun getViewBinding(): LayoutWatermarkSceneBinding {
        val root =
            LayoutInflater.from(context).inflate(R.layout.layout_watermark_scene, this, false)
        addView(root)
        return LayoutWatermarkSceneBinding.bind(root)
    }

    override fun getPropertyLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)
            PropertyType.Coordinate -> context.getString(R.string.zsxc_app_w_l_l)
            PropertyType.Remark -> context.getString(R.string.zsxc_app_w_r_p)
            PropertyType.ScreenWater -> context.getString(R.string.screen_water)
            else -> ""
        }
    }

    /**
     * Types with no label (Time, for example) yield an empty string instead of a labelled value,
     * so a Time value formats to "".
     */
    override fun formatValue(propertyType: PropertyType, text: String): String {
        val prefix = getPropertyLabel(propertyType)
        return if (prefix.isEmpty()) "" else context.getString(R.string.watermark_details, prefix, text)
    }

    /**
     * Location and coordinate fall back to the zsxc_app_n_l_p text when preferences hold no team
     * id or no stored location. The flag passed with each of those rows is true only when real
     * data was found.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val demoLocation = context.getString(R.string.zsxc_app_n_l_p)
        val teamId = AppPrefs.getInstance(context)?.getTeamId()
        val location = teamId ?: demoLocation
        val stored = AppPrefs.getInstance(context)?.getStoredLocation()
        val coordinateText = stored?.let { PhoneLoginTokenListener.formatLocation(context, it.first, it.second) }
            ?: demoLocation
        return WatermarkInfo(
            8,
            arrayListOf(
                Property(PropertyType.Time, time.toString()),
                Property(
                    PropertyType.Location,
                    context.getString(R.string.watermark_details, getPropertyLabel(PropertyType.Location), location),
                    teamId != null
                ),
                Property(
                    PropertyType.Coordinate,
                    context.getString(R.string.watermark_details, getPropertyLabel(PropertyType.Coordinate), coordinateText),
                    stored != null
                ),
                Property(
                    PropertyType.Remark,
                    context.getString(R.string.watermark_details, getPropertyLabel(PropertyType.Remark), context.getString(R.string.zsxc_app_w_r_d))
                ),
                Property(
                    PropertyType.ScreenWater,
                    context.getString(R.string.watermark_details, context.getString(R.string.screen_water), context.getString(R.string.screen_water_hint)),
                    false
                )
            )
        )
    }

    override fun refreshViews() {
        // Relies on the order from buildWatermarkInfo: index 0 must be Time holding epoch millis
        // as text, or toLong throws. Indices 1 to 3 must be Location, Coordinate and Remark.
        val timeValue = watermarkInfo.properties[0].value.toLong()
        binding.tvTime.text = context.getString(
            R.string.watermark_details,
            context.getString(R.string.watermark_prefix_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(timeValue))
        )
        binding.tvAddress.text = watermarkInfo.properties[1].value
        // With a list built while no team id was stored, properties[1].isShow is false, so the
        // address row starts GONE.
        binding.tvAddress.visibility = if (watermarkInfo.properties[1].isShow) View.VISIBLE else View.GONE
        binding.tvCoordinate.text = watermarkInfo.properties[2].value
        binding.tvCoordinate.visibility = if (watermarkInfo.properties[2].isShow) View.VISIBLE else View.GONE
        binding.tvRemark.text = watermarkInfo.properties[3].value
    }

    override fun setTime(timeMillis: Long) {
        binding.tvTime.text = context.getString(
            R.string.watermark_details,
            context.getString(R.string.watermark_prefix_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(timeMillis)
        )
    }

    /**
     * Text that already contains the label is shown as is, so a labelled string passed back in
     * does not get the label twice.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val prefix = getPropertyLabel(PropertyType.Location)
        if (location.contains(prefix)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.watermark_details, prefix, location)
        }
    }

    /**
     * Uses the same string resource as getPropertyLabel(Coordinate), so this row matches the one
     * built in buildWatermarkInfo.
     */
    override fun setCoordinate(latitude: Double, longitude: Double) {
        super.setCoordinate(latitude, longitude)
        val coordinateText = PhoneLoginTokenListener.formatLocation(context, latitude, longitude)
        binding.tvCoordinate.text = context.getString(
            R.string.watermark_details,
            context.getString(R.string.zsxc_app_w_l_l),
            coordinateText
        )
    }

    override fun setCoordinateVisible(visible: Boolean) {
        binding.tvCoordinate.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Coordinate entries only toggle visibility and keep the current text, while Remark entries
     * replace both text and visibility. Entries of other types, such as ScreenWater, are ignored.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.properties.forEach {
            when (it.type) {
                PropertyType.Time -> binding.tvTime.visibility = if (it.isShow) View.VISIBLE else View.GONE
                PropertyType.Location -> showLocation(it.value, it.isShow)
                PropertyType.Coordinate -> setCoordinateVisible(it.isShow)
                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (it.isShow) View.VISIBLE else View.GONE
                    binding.tvRemark.text = it.value
                }
                else -> {}
            }
        }
    }

    /**
     * Strips the label plus a full-width colon from the shown address. Text that does not start
     * with exactly that prefix is returned unchanged, and null means manual location is turned
     * off.
     */
    override fun getManualLocation(): String? {
        if (BaseWatermarkView.manualLocationEnabled) {
            val prefix = getPropertyLabel(PropertyType.Location) + "："
            return binding.tvAddress.text.toString().removePrefix(prefix)
        }
        return null
    }
}
