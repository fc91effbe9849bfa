/*
 * Renders a watermark layout of title, time, date, address, coordinate and remark text views on
 * top of BaseWatermarkView. buildWatermarkInfo creates the default property list in a fixed order:
 * Title, Time, Location, Coordinate, Remark, ScreenWater. refreshViews reads that list back by
 * position, so the two must stay in step. applyWatermarkInfo stores a supplied WatermarkInfo and
 * applies text and visibility by property type, while setLocation, setCoordinate and setTime
 * update single views later; all of them reach the views through the binding built by
 * getViewBinding.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.location.AppPrefs
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutWatermarkCustomBinding
import geo.PhoneLoginTokenListener
import java.text.SimpleDateFormat
import java.util.Date

class WatermarkCustomView constructor(
    context: Context,
    time: Long,
    mode: WatermarkMode = WatermarkMode.COMPLETE
) : BaseWatermarkView<LayoutWatermarkCustomBinding>(context, null, time, mode) {
    /**
     * Location and Title values pass through unchanged. ScreenWater gets its own label joined to
     * the value through the text_with_colon format, and every other type gets the zsxc_app_w_r_p
     * label the same way.
     */
    override fun formatValue(propertyType: PropertyType, text: String): String {
        var str = text
        return when (propertyType) {
            PropertyType.Location, PropertyType.Title -> str
            PropertyType.ScreenWater -> context.getString(
                R.string.text_with_colon,
                context.getString(R.string.screen_water),
                text
            )
            else -> context.getString(
                R.string.text_with_colon,
                context.getString(R.string.zsxc_app_w_r_p),
                text
            )
        }
    }

    /**
     * Gives the display label for the four handled types; Time, Coordinate and any other type get
     * an empty string.
     */
    override fun getPropertyLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)
            PropertyType.Remark -> context.getString(R.string.zsxc_app_w_r_p)
            PropertyType.Title -> context.getString(R.string.zsxc_app_c_t)
            PropertyType.ScreenWater -> context.getString(R.string.screen_water)
            else -> ""
        }
    }

    override fun refreshViews() {
        var layoutParams: LinearLayout.LayoutParams
        // In SIMPLE mode, address and remark take full width (-1 is MATCH_PARENT) and wrap their
        // height (-2 is WRAP_CONTENT), and title, address and remark are cut to one line ending in
        // an ellipsis.
        if (mode == WatermarkMode.SIMPLE) {
            layoutParams = LinearLayout.LayoutParams(-1, -2)
            binding.tvAddress.setLayoutParams(layoutParams)
            binding.tvRemark.setLayoutParams(layoutParams)
            binding.tvTitle.setMaxLines(1)
            binding.tvAddress.setMaxLines(1)
            binding.tvRemark.setMaxLines(1)
            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
            binding.tvAddress.ellipsize = TextUtils.TruncateAt.END
            binding.tvRemark.ellipsize = TextUtils.TruncateAt.END
        }
        // Reads properties by position, assuming the order from buildWatermarkInfo: 0 Title, 1
        // Time, 2 Location, 3 Coordinate, 4 Remark. A null watermarkInfo or a list shorter than
        // five throws here.
        binding.tvTitle.text = watermarkInfo!!.properties[0].value
        // The Time value is stored as a millisecond string, so toLong() parses it back; any
        // non-numeric value throws NumberFormatException.
        val time = watermarkInfo!!.properties[1].value.toLong()
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        // Both formats use the default locale and time zone, and EEEE adds the full weekday name
        // after the date.
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd EEEE").format(Date(time))
        binding.tvAddress.text = watermarkInfo!!.properties[2].value
        val textView = binding.tvAddress
        val i = watermarkInfo!!.properties[2].isShow
        var i2 = 8
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden address takes up no space.
        textView.visibility = if (i) 0 else 8
        binding.tvCoordinate.text = watermarkInfo!!.properties[3].value
        val textView2 = binding.tvCoordinate
        // i2 starts at 8 (GONE) and becomes 0 (VISIBLE) only when the coordinate property is
        // shown.
        if (watermarkInfo!!.properties[3].isShow) i2 = 0
        textView2.visibility = i2
        binding.tvRemark.text = watermarkInfo!!.properties[4].value
    }

    /**
     * Builds the default property list that refreshViews and applyWatermarkInfo consume, filling
     * location and coordinate from stored preferences where they exist.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        var str =
            context.getString(R.string.zsxc_app_n_l_p)
        var str2 = str
        val appPrefs = AppPrefs.getInstance(context)
        val teamId: String? = appPrefs?.getTeamId()
        // The team id becomes the location text; without one, the zsxc_app_n_l_p text is used and
        // the property is created hidden.
        val orDefault =
            if (teamId != null) teamId else str
        val appPrefs2 = AppPrefs.getInstance(context)

        // Without a stored location the coordinate keeps the placeholder text
        val loadLocation: Pair<Double, Double>? = appPrefs2?.getStoredLocation()
        if (loadLocation != null) {
            val formatLocation: String? = PhoneLoginTokenListener.formatLocation(
                context,
                loadLocation.first.toDouble(),
                loadLocation.second.toDouble()
            )
            // If formatting returns null, the placeholder stays, but the coordinate is still
            // marked shown because a stored location exists.
            if (formatLocation != null) {
                str2 = formatLocation
            }
        }
        val propertyList: ArrayList<Property> = java.util.ArrayList<Property>()
        propertyList.add(
            Property(
                PropertyType.Title,
                context.getString(R.string.zsxc_app_c_t_e)
            )
        )
        // Time is stored as a decimal string of the millisecond value so refreshViews can parse it
        // back with toLong().
        propertyList.add(
            Property(
                PropertyType.Time,
                time.toString() + ""
            )
        )
        propertyList.add(
            Property(
                PropertyType.Location,
                orDefault,
                teamId != null
            )
        )
        propertyList.add(
            Property(
                PropertyType.Coordinate,
                str2,
                loadLocation != null
            )
        )
        propertyList.add(
            Property(
                PropertyType.Remark,
                context.getString(
                    R.string.text_with_colon,
                    context.getString(R.string.zsxc_app_w_r_p),
                    context.getString(R.string.zsxc_app_w_r_d)
                )
            )
        )
        // Screen water text is built with its label already joined, and the property starts
        // hidden.
        propertyList.add(
            Property(
                PropertyType.ScreenWater,
                context.getString(
                    R.string.text_with_colon,
                    context.getString(R.string.screen_water),
                    context.getString(R.string.screen_water_hint)
                ),
                false
            )
        )
        return WatermarkInfo(2, propertyList)
    }

    override fun setCoordinate(latitude: Double, longitude: Double) {
        // The superclass handles the coordinate first; the view text is then overwritten with the
        // formatted form of the same latitude and longitude.
        super.setCoordinate(latitude, longitude)
        binding.tvCoordinate.text =
            PhoneLoginTokenListener.formatLocation(context, latitude, longitude)
    }

    // The address text only counts as a manual location while manual entry is enabled
    override fun getManualLocation(): String?
         = if (BaseWatermarkView.manualLocationEnabled) binding.tvAddress.text.toString() else null

    /**
     * Maps visible to View.VISIBLE (0) and otherwise to View.GONE (8).
     */
    override fun setCoordinateVisible(visible: Boolean) {
        binding.tvCoordinate.visibility = if (visible) 0 else 8
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) 0 else 8
    }

    /**
     * Replaces the stored info, then walks each property and updates only the views for its type;
     * ScreenWater and any other type fall to the empty branch and change nothing.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        for (property in watermarkInfo.properties) {
            // Reset to GONE for each property so one property's visibility does not carry over to
            // the next.
            var i = 8
            when (property.type) {
                PropertyType.Title -> {
                    val value = property.value
                    val isShow = property.isShow
                    val textView = binding.tvTitle
                    if (isShow) i = 0
                    textView.visibility = i
                    binding.tvTitle.text = value
                }
                PropertyType.Time -> {
                    val isShow2 = property.isShow
                    // Time and date views always share the same visibility, taken from the one
                    // Time property.
                    binding.tvTime.visibility = if (isShow2) 0 else 8
                    val textView2 = binding.tvDate
                    if (isShow2) i = 0
                    textView2.visibility = i
                }
                // Location text and visibility are handed to showLocation rather than set on the
                // view here.
                PropertyType.Location -> showLocation(property.value, property.isShow)
                // Only visibility changes for the coordinate; its text stays whatever
                // setCoordinate or refreshViews last wrote.
                PropertyType.Coordinate -> setCoordinateVisible(property.isShow)
                PropertyType.Remark -> {
                    val value2 = property.value
                    val isShow3 = property.isShow
                    val textView3 = binding.tvRemark
                    if (isShow3) i = 0
                    textView3.visibility = i
                    binding.tvRemark.text = value2
                }
                else -> {
                }
            }
        }
    }

    /**
     * Calls the superclass first, then shows the same string in the address view.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.tvAddress.text = location
    }

    override fun setTime(time: Long) {
        // Format accepts the Long as epoch milliseconds, giving the same HH:mm and
        // date-with-weekday output as refreshViews.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd EEEE").format(time)
    }

    // Inflates the layout and binds each required child, failing on the first missing ID
    override fun getViewBinding(): LayoutWatermarkCustomBinding
         {
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.layout_watermark_custom, this, false
            )
            // Inflating with attachToRoot false and then calling addView attaches the layout as
            // this view's single child.
            addView(inflate)
            // i always holds the ID being checked, so the exception below names the first missing
            // view; for example, if tv_address is absent, i is R.id.tv_address when the checks
            // fall through.
            var i = R.id.content
            // The content view is checked only for presence and is not passed to the binding.
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(inflate, R.id.content) != null) {
                i = R.id.line_time
                val findViewById = ViewBindings.findChildViewById<View>(inflate, R.id.line_time)
                if (findViewById != null) {
                    i = R.id.tv_address
                    val findViewById2 = ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_address)
                    if (findViewById2 != null) {
                        i = R.id.tv_coordinate
                        val findViewById3 =
                            ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_coordinate)
                        if (findViewById3 != null) {
                            i = R.id.tv_date
                            val findViewById4 =
                                ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_date)
                            if (findViewById4 != null) {
                                i = R.id.tv_remark
                                val findViewById5 =
                                    ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_remark)
                                if (findViewById5 != null) {
                                    i = R.id.tv_time
                                    val findViewById6 =
                                        ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_time)
                                    if (findViewById6 != null) {
                                        i = R.id.tv_title
                                        val findViewById7 =
                                            ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_title)
                                        if (findViewById7 != null) {
                                            // The root cast throws ClassCastException if the
                                            // layout's top element is not a ConstraintLayout.
                                            return LayoutWatermarkCustomBinding(
                                                inflate as ConstraintLayout,
                                                findViewById,
                                                findViewById2,
                                                findViewById3,
                                                findViewById4,
                                                findViewById5,
                                                findViewById6,
                                                findViewById7
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returns null, because the fully found case
            // returns earlier.
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
        }
}
