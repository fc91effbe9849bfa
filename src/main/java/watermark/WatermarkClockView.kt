/*
 * A clock-style watermark overlay that shows a date, a clock time, an address, a coordinate, a
 * remark and a photo-person line over a layout it inflates and binds by hand. buildWatermarkInfo
 * builds the default property list from AppPrefs and string resources. refreshViews reads that
 * list by position to fill the views, while applyWatermarkInfo replaces the list and walks it by
 * property type. The single setters (setTime, setLocation, setCoordinate and the visibility
 * toggles) write straight to views through binding, which getViewBinding builds.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.location.AppPrefs
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutWatermarkClockBinding
import geo.PhoneLoginTokenListener
import java.text.SimpleDateFormat

/**
 * The mode defaults to COMPLETE; only SIMPLE changes behaviour here, by forcing the address,
 * coordinate and remark rows onto one ellipsized line in refreshViews.
 */
class WatermarkClockView(
    context: Context,
    time: Long,
    mode: WatermarkMode = WatermarkMode.COMPLETE
) : BaseWatermarkView<LayoutWatermarkClockBinding>(context, null, time, mode) {
    
    /**
     * Location text passes through unchanged and Time and Coordinate turn into empty strings.
     * Every other type is wrapped as text_water_mark_format(label, text), so Remark "abc" becomes
     * that format filled with the remark label and "abc". Any type not listed falls back to the
     * remark label, the same as Remark.
     */
    override fun formatValue(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Location -> text
            PropertyType.Time, PropertyType.Coordinate -> ""
            PropertyType.Remark -> context.getString(
                R.string.text_water_mark_format,
                context.getString(R.string.zsxc_app_w_r_p), text
            )
            PropertyType.ScreenWater -> context.getString(
                R.string.text_water_mark_format,
                context.getString(R.string.screen_water), text
            )
            PropertyType.PhotoPerson -> context.getString(
                R.string.text_water_mark_format,
                context.getString(R.string.zsxc_app_p_p_g), text
            )
            else -> context.getString(
                R.string.text_water_mark_format,
                context.getString(R.string.zsxc_app_w_r_p), text
            )
        }
    }
    
    /**
     * Time, Coordinate and any unlisted type get an empty label. The Remark, ScreenWater and
     * PhotoPerson labels are the same strings formatValue puts in front of their values.
     */
    override fun getPropertyLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)
            PropertyType.ScreenWater -> context.getString(R.string.screen_water)
            PropertyType.Remark -> context.getString(
                R.string.zsxc_app_w_r_p
            )
            
            PropertyType.PhotoPerson -> context.getString(R.string.zsxc_app_p_p_g)
            else -> ""
        }
    }
    
    /**
     * New formatters are built on every call using the default locale, so the weekday name from
     * EEEE follows the device language.
     */
    override fun refreshViews() {
        val formatter1 = SimpleDateFormat("yyyy/MM/dd EEEE")
        val formatter2 = SimpleDateFormat("HH:mm:ss")
        // Properties are read by position, so the order built in buildWatermarkInfo (Time,
        // Location, Coordinate, Remark) must not change. Index 0 must hold epoch milliseconds as a
        // decimal string, or toLong throws NumberFormatException.
        val time = watermarkInfo.properties[0].value.toLong()
        // DateFormat.format accepts a Number here and treats the Long as epoch milliseconds.
        binding.tvDate.text = formatter1.format(time)
        binding.tvTime.text = formatter2.format(time)
        
        binding.tvAddress.text = watermarkInfo.properties[1].value
        
        // The whole address container follows the Location flag, which buildWatermarkInfo sets to
        // true only when a team id was found.
        binding.clAddress.visibility =
            if (watermarkInfo.properties[1].isShow) View.VISIBLE else View.GONE
        // One LayoutParams instance with full width and wrapped height is shared by all three text
        // views.
        if (mode == WatermarkMode.SIMPLE) {
            val layoutParams =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            binding.tvAddress.layoutParams = layoutParams
            binding.tvCoordinate.layoutParams = layoutParams
            binding.tvRemark.layoutParams = layoutParams
            
            // 当在需要在一行显示时，添加以下属性：
            binding.tvAddress.maxLines = 1
            binding.tvAddress.ellipsize = TextUtils.TruncateAt.END
            
            binding.tvCoordinate.maxLines = 1
            binding.tvCoordinate.ellipsize = TextUtils.TruncateAt.END
            
            binding.tvRemark.maxLines = 1
            binding.tvRemark.ellipsize = TextUtils.TruncateAt.END
            
        }
        // Unlike tvAddress and tvCoordinate, tvRemark gets only its text here; its visibility is
        // set in applyWatermarkInfo.
        binding.tvCoordinate.text = watermarkInfo.properties[2].value
        binding.tvCoordinate.visibility =
            if (!watermarkInfo.properties[2].isShow) View.GONE else View.VISIBLE
        
        binding.tvRemark.text = watermarkInfo.properties[3].value
    }
    
    /**
     * A single "no location" string is the fallback for both the location name and the coordinate
     * text. The stored team id, when present, becomes the location name. A stored location is
     * turned into coordinate text through formatLocation, and a null result falls back to the same
     * placeholder.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val locationInfo = context.getString(R.string.zsxc_app_n_l_p)
        var coordinateInfo = locationInfo
        val teamId = AppPrefs.getInstance(context)?.getTeamId()
        val locationName = teamId ?: locationInfo
        
        // 检查是否已获取到位置信息
        val storedLocation = AppPrefs.getInstance(context)?.getStoredLocation()
        // The location is destructured into latitude and longitude, so the stored value must
        // provide component1 and component2 in that order.
        storedLocation?.let { location ->
            val (latitude, longitude) = location
            val formatTitle =
                PhoneLoginTokenListener.formatLocation(
                    context,
                    latitude,
                    longitude
                )
            coordinateInfo = formatTitle ?: locationInfo
        }
        
        
        val remark = context.getString(
            R.string.text_water_mark_format,
            context.getString(R.string.zsxc_app_w_r_p),
            context.getString(R.string.zsxc_app_w_r_d)
        )
        val photoName = context.getString(R.string.zsxc_app_p_p_g)
        val personInfo = context.getString(
            R.string.text_water_mark_format_person,
            photoName,
            photoName
        )
        
        val customText = context.getString(
            R.string.text_water_mark_format,
            context.getString(R.string.screen_water),
            context.getString(R.string.screen_water_hint)
        )
        // Time is stored as the decimal string of the epoch milliseconds passed in, which
        // refreshViews parses back with toLong. Location and Coordinate are flagged shown only
        // when their data exists, and ScreenWater starts hidden. The entries without a flag take
        // Property's default.
        val properties = arrayListOf(
            Property(PropertyType.Time, time.toString()),
            Property(
                PropertyType.Location,
                locationName,
                teamId != null
            ),
            Property(
                PropertyType.Coordinate,
                coordinateInfo,
                storedLocation != null
            ),
            Property(PropertyType.Remark, remark),
            Property(PropertyType.PhotoPerson, personInfo),
            
            Property(PropertyType.ScreenWater, customText, false),

            )
        return WatermarkInfo(
            11,
            properties
        )
    }
    
    /**
     * The base class handles the coordinate first; the view text is then overwritten with the
     * formatted form. A null result from formatLocation leaves the TextView empty.
     */
    override fun setCoordinate(latitude: Double, longitude: Double) {
        super.setCoordinate(latitude, longitude)
        
        binding.tvCoordinate.text =
            PhoneLoginTokenListener.formatLocation(
                context,
                latitude,
                longitude
            )
    }
    
    /**
     * When manualLocationEnabled is set, whatever text tvAddress currently shows is returned,
     * including text written by setLocation or refreshViews; otherwise the result is null.
     */
    override fun getManualLocation(): String? {
        return if (manualLocationEnabled) {
            binding.tvAddress.text.toString()
        } else {
            null
        }
    }
    
    /**
     * Toggles visibility only; the coordinate text is left as it was.
     */
    override fun setCoordinateVisible(show: Boolean) {
        binding.tvCoordinate.visibility = if (show) VISIBLE else GONE
    }
    
    override fun setAddressVisible(show: Boolean) {
        binding.clAddress.visibility = if (show) VISIBLE else GONE
    }
    
    /**
     * The list is stored first so a later refreshViews reads the new values. Entries are handled
     * by type rather than by position, so their order does not matter here. Coordinate changes
     * only visibility and not text, and Time and ScreenWater entries are skipped.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.properties.forEach { property ->
            when (property.type) {
                PropertyType.Location -> {
                    showLocation(property.value, property.isShow)
                }
                
                PropertyType.Coordinate -> setCoordinateVisible(property.isShow)
                PropertyType.Remark -> {
                    binding.tvRemark.text = property.value
                    binding.tvRemark.visibility = if (property.isShow) View.VISIBLE else View.GONE
                }
                
                PropertyType.PhotoPerson -> {
                    val text = property.value
                    val show = property.isShow
                    binding.tvPeople.text = text
                    binding.tvPeople.visibility = if (show) View.VISIBLE else View.GONE
                }
                
                else -> {}
            }
        }
    }
    
    /**
     * After the base class has the location, the address view is updated at once; watermarkInfo is
     * not changed here.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.tvAddress.text = location
    }
    
    /**
     * Uses the same patterns as refreshViews but leaves properties[0] untouched, so a later
     * refreshViews shows the stored time again.
     */
    override fun setTime(time: Long) {
        val formatter1 = SimpleDateFormat("yyyy/MM/dd EEEE")
        val formatter2 = SimpleDateFormat("HH:mm:ss")
        binding.tvDate.text = formatter1.format(time)
        binding.tvTime.text = formatter2.format(time)
    }
    
    /**
     * The layout is inflated without attaching and then added to this view by hand. Each required
     * child is looked up by id, and a missing one throws a NullPointerException that names the
     * resource. The root must be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    override fun getViewBinding(): LayoutWatermarkClockBinding {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_watermark_clock, this, false)
        addView(view)
        val id = R.id.clAddress
        val clAddress =
            ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id
                        )
                    )
                )
        // iv_head, llAddress, llBack and llRemark are only checked for presence; none of them is
        // passed to the binding.
        val id2 = R.id.iv_head
        ViewBindings.findChildViewById<AppCompatImageView>(view, id2)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id2
                    )
                )
            )
        val id3 = R.id.llAddress
        ViewBindings.findChildViewById<Space>(view, id3)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id3
                    )
                )
            )
        val id4 = R.id.llBack
        ViewBindings.findChildViewById<Space>(view, id4)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id4
                    )
                )
            )
        val id5 = R.id.llRemark
        ViewBindings.findChildViewById<Space>(view, id5)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id5
                    )
                )
            )
        val id6 = R.id.tvAddress
        val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, id6)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id6
                    )
                )
            )
        val id7 = R.id.tvCoordinate
        val tvCoordinate = ViewBindings.findChildViewById<AppCompatTextView>(view, id7)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id7
                    )
                )
            )
        val id8 = R.id.tvDate
        val tvDate =
            ViewBindings.findChildViewById<TextView>(view, id8)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id8
                        )
                    )
                )
        val id9 = R.id.tvPeople
        val tvPeople = ViewBindings.findChildViewById<TextView>(view, id9)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id9
                    )
                )
            )
        val id10 = R.id.tvRemark
        val tvRemark = ViewBindings.findChildViewById<AppCompatTextView>(view, id10)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id10
                    )
                )
            )
        val id11 = R.id.tvTime
        val tvTime = ViewBindings.findChildViewById<TextView>(view, id11)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id11
                    )
                )
            )
        // The arguments must follow the binding constructor's parameter order: root, clAddress,
        // tvAddress, tvCoordinate, tvDate, tvPeople, tvRemark, tvTime.
        return LayoutWatermarkClockBinding(
            view as ConstraintLayout,
            clAddress,
            tvAddress,
            tvCoordinate,
            tvDate,
            tvPeople,
            tvRemark,
            tvTime
        )
    }
}
