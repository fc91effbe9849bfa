/*
 * Builds and shows an attendance watermark. buildWatermarkInfo assembles a property list (time,
 * location, coordinate, remark, screen water) from the given time and AppPrefs. refreshViews and
 * applyWatermarkInfo then push that list into the bound views, and the single-field setters update
 * one view at a time. refreshViews reads the list by position, so it relies on the order that
 * buildWatermarkInfo produces. getViewBinding inflates the layout and checks that every required
 * child view is present.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.location.AppPrefs
import com.quarolia.zsxc.databinding.LayoutWatermarkAttendanceBinding
import com.tools.pay.huawei.R
import geo.PhoneLoginTokenListener
import java.text.SimpleDateFormat

class AttendanceWatermarkView constructor(
    context: Context,
    time: Long,
    mode: WatermarkMode = WatermarkMode.COMPLETE
) : BaseWatermarkView<LayoutWatermarkAttendanceBinding>(context, null, time, mode) {

    /**
     * Time and Coordinate always format to an empty string, and Location passes through unchanged.
     * Remark, ScreenWater and any other type wrap the text with the two-argument format resource.
     * For example, a Remark value gives format(remark label, value), and ScreenWater uses its own
     * label in place of the remark one.
     */
    override fun formatValue(propertyType: PropertyType, text: String): String {
        if (propertyType == PropertyType.Time || propertyType == PropertyType.Coordinate) {
            return ""
        }
        val txt = when (propertyType) {
            PropertyType.Location -> text
            PropertyType.Remark -> context.getString(2132018220, context.getString(2132018219), text)
            PropertyType.ScreenWater -> context.getString(2132018220, context.getString(2132017629), text)
            else -> context.getString(2132018220, context.getString(2132018219), text)
        }
        return txt
    }

    /**
     * Only Location, Remark and ScreenWater have labels. Every other type, including Time and
     * Coordinate, gets an empty string.
     */
    override fun getPropertyLabel(propertyType: PropertyType): String {
        if (propertyType == PropertyType.Location) {
            return context.getString(2132018194)
        }
        if (propertyType == PropertyType.Remark) {
            return context.getString(2132018219)
        }
        if (propertyType == PropertyType.ScreenWater) {
            return context.getString(2132017629)
        }
        return ""
    }

    /**
     * Properties are read by index: 0 must hold epoch milliseconds as a decimal string, 1 the
     * location, 2 the coordinate and 3 the remark. A list shorter than four entries throws
     * IndexOutOfBoundsException, and a non-numeric value at index 0 throws NumberFormatException.
     */
    override fun refreshViews() {
        val properties = watermarkInfo.properties
        val time = properties[0].value.toLong()
        // The same millisecond value feeds three views: hour and minute in locationText, the full
        // date in statusText, and the weekday name in noteText. All three use the default locale.
        binding.locationText.text = SimpleDateFormat("HH:mm").format(time)
        binding.statusText.text = SimpleDateFormat("yyyy/MM/dd").format(time)
        binding.noteText.text = SimpleDateFormat("EEEE").format(time)
        // SIMPLE mode makes the three text views full width (-1) with wrapped height (-2), limits
        // them to one line and ends them with an ellipsis. One LayoutParams instance is shared by
        // all three views.
        if (mode == WatermarkMode.SIMPLE) {
            val params = LinearLayoutCompat.LayoutParams(-1, -2)
            binding.dateText.layoutParams = params
            binding.tvCoordinate.layoutParams = params
            binding.tvRemark.layoutParams = params
            binding.dateText.maxLines = 1
            binding.tvCoordinate.maxLines = 1
            binding.tvRemark.maxLines = 1
            val ellipsize = TextUtils.TruncateAt.END
            binding.dateText.ellipsize = ellipsize
            binding.tvCoordinate.ellipsize = ellipsize
            binding.tvRemark.ellipsize = ellipsize
        }
        binding.dateText.text = properties[1].value
        // Location visibility toggles the clAddress container rather than the text view itself.
        // Remark visibility is not set here; applyWatermarkInfo handles it.
        binding.clAddress.visibility = if (properties[1].isShow) View.VISIBLE else View.GONE
        binding.tvCoordinate.text = properties[2].value
        binding.tvCoordinate.visibility = if (properties[2].isShow) View.VISIBLE else View.GONE
        binding.tvRemark.text = properties[3].value
    }

    /**
     * The location comes from prefs.getTeamId(), falling back to the default text. The coordinate
     * is the stored latitude and longitude formatted by formatLocation, falling back to the same
     * default text when nothing is stored or the formatter returns null. Each fallback is added
     * with its show flag false, so the default text is built but hidden. ScreenWater is always
     * added hidden.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val coordStr: String
        val locText = context.getString(2132018111)
        val prefs = AppPrefs.getInstance(context)
        var locValue: String? = prefs?.getTeamId()
        // This flag is captured before the fallback replaces null, so it still records whether
        // prefs actually had a value.
        val hasLocation = locValue != null
        if (locValue == null) {
            locValue = locText
        }
        // Both lookups are null-safe: if getInstance returns null, the location and the coordinate
        // both take the default text.
        val prefs2 = AppPrefs.getInstance(context)
        val storedLoc = prefs2?.getStoredLocation()
        if (storedLoc != null) {
            val (lat, lng) = storedLoc
            val obj = PhoneLoginTokenListener.formatLocation(context, lat, lng)
            coordStr = obj ?: locText
        } else {
            coordStr = locText
        }
        val properties = ArrayList<Property>()
        properties.add(Property(PropertyType.Time, time.toString()))
        properties.add(Property(PropertyType.Location, locValue, hasLocation))
        properties.add(Property(PropertyType.Coordinate, coordStr, storedLoc != null))
        val remarkText = context.getString(2132018220, context.getString(2132018219), context.getString(2132018218))
        properties.add(Property(PropertyType.Remark, remarkText))
        val screenWaterText = context.getString(2132018220, context.getString(2132017629), context.getString(2132017630))
        properties.add(Property(PropertyType.ScreenWater, screenWaterText, false))
        return WatermarkInfo(0, properties)
    }

    /**
     * The base class is called first. Then the formatted text is written straight into
     * tvCoordinate; the Coordinate entry in watermarkInfo is not updated here.
     */
    override fun setCoordinate(lat: Double, lng: Double) {
        super.setCoordinate(lat, lng)
        val formatted = PhoneLoginTokenListener.formatLocation(context, lat, lng)
        binding.tvCoordinate.text = formatted
    }

    /**
     * dateText holds the location text, so this returns the shown location only while the shared
     * manualLocationEnabled flag is set; otherwise it returns null.
     */
    override fun getManualLocation(): String? {
        if (BaseWatermarkView.manualLocationEnabled) {
            return binding.dateText.text.toString()
        }
        return null
    }

    override fun setCoordinateVisible(isShow: Boolean) {
        binding.tvCoordinate.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setAddressVisible(isShow: Boolean) {
        binding.clAddress.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Unlike refreshViews, this matches entries by type, so it does not depend on list order. Time
     * toggles the clTime container, Location goes through showLocation, Coordinate through
     * setCoordinateVisible, and Remark sets both visibility and text. ScreenWater entries are
     * skipped.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        for (prop in watermarkInfo.properties) {
            val type = prop.type
            if (type == PropertyType.Time) {
                binding.clTime.visibility = if (prop.isShow) View.VISIBLE else View.GONE
            } else if (type == PropertyType.Location) {
                showLocation(prop.value, prop.isShow)
            } else if (type == PropertyType.Coordinate) {
                setCoordinateVisible(prop.isShow)
            } else if (type == PropertyType.Remark) {
                binding.tvRemark.visibility = if (prop.isShow) View.VISIBLE else View.GONE
                binding.tvRemark.text = prop.value
            }
        }
    }

    /**
     * The text goes into dateText, the same view refreshViews fills from property index 1.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.dateText.text = location
    }

    /**
     * Uses the same three patterns as refreshViews but only changes the views; watermarkInfo still
     * holds the old time.
     */
    override fun setTime(time: Long) {
        binding.locationText.text = SimpleDateFormat("HH:mm").format(time)
        binding.statusText.text = SimpleDateFormat("yyyy/MM/dd").format(time)
        binding.noteText.text = SimpleDateFormat("EEEE").format(time)
    }

    /**
     * The layout is inflated with attachToRoot false and then added explicitly as a child of this
     * view. Each required child is looked up by id, and a missing one throws NullPointerException
     * naming its resource.
     */
    override fun getViewBinding(): LayoutWatermarkAttendanceBinding {
        val root = LayoutInflater.from(context).inflate(2131558789, this, false)
        this.addView(root)
        val clAddress = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362046)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362046))
        val clTime = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362054)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362054))
        val statusDivider = ViewBindings.findChildViewById<View>(root, 2131362296)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362296))
        // These two image views and the title view below are checked for presence but not kept,
        // because the binding does not take them.
        ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362339) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362339))
        ViewBindings.findChildViewById<AppCompatImageView>(root, 2131362383) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362383))
        val dateText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131363708)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131363708))
        val tvCoordinate = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131363725)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131363725))
        val statusText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131363726)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131363726))
        val tvRemark = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131363784)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131363784))
        val locationText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131363804)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131363804))
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_title) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_title))
        val noteText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131363826)
            ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131363826))
        // The root must be a LinearLayoutCompat, or the cast throws ClassCastException. The
        // argument order must match the binding constructor's parameter order.
        return LayoutWatermarkAttendanceBinding(root as LinearLayoutCompat, clAddress, clTime, statusDivider, dateText, tvCoordinate, statusText, tvRemark, locationText, noteText)
    }
}
