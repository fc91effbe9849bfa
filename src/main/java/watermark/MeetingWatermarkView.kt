/*
 * Builds a meeting-style watermark view on top of BaseWatermarkView and fills its child views from
 * a list of typed properties. A fixed default list is built in the order time, people number, work
 * content, location, remark, screen water. That list, or a later WatermarkInfo, is pushed into the
 * inflated children by applyWatermarkInfo and refreshViews. refreshViews reads entries by
 * position, so it relies on that order being kept. The other overrides change or read single
 * fields, such as the time, the address and the manual location, after the binding exists. Each
 * property type is paired with the same label string id in getPropertyLabel and formatValue.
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
import com.quarolia.zsxc.databinding.LayoutWatermarkMeetingBinding
import com.tools.pay.huawei.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * mode defaults to COMPLETE; only SIMPLE changes anything, in refreshViews, where text views are
 * cut to one line.
 */
class MeetingWatermarkView(
    context: Context,
    time: Long,
    mode: WatermarkMode = WatermarkMode.COMPLETE
) : BaseWatermarkView<LayoutWatermarkMeetingBinding>(context, null, time, mode) {

    override fun getViewBinding(): LayoutWatermarkMeetingBinding {
        // Inflated with attachToRoot false and then added by hand, so view is the layout's own
        // root, which is later cast to ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(2131558799, this, false)
        addView(view)
        // Look up every required child; the last tried id is reported if one is missing
        var id = 2131362054
        val clTime = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362054)
        if (clTime != null) {
            id = 2131362296
            val divider = ViewBindings.findChildViewById<View>(view, 2131362296)
            if (divider != null) {
                id = 2131362384
                // This image view must be present, but it is not stored in the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362384) != null) {
                    id = 2131363708
                    val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363708)
                    if (tvAddress != null) {
                        id = R.id.tv_content
                        val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_content)
                        if (tvContent != null) {
                            id = 2131363726
                            val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363726)
                            if (tvDate != null) {
                                id = 2131363772
                                val tvPeopleNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363772)
                                if (tvPeopleNumber != null) {
                                    id = 2131363784
                                    val tvRemark = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363784)
                                    if (tvRemark != null) {
                                        id = 2131363804
                                        val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363804)
                                        if (tvTime != null) {
                                            id = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
                                            if (tvTitle != null) {
                                                return LayoutWatermarkMeetingBinding(
                                                    view as ConstraintLayout,
                                                    clTime,
                                                    divider,
                                                    tvAddress,
                                                    tvContent,
                                                    tvDate,
                                                    tvPeopleNumber,
                                                    tvRemark,
                                                    tvTime,
                                                    tvTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null, so the message names the exact missing
        // child.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun buildWatermarkInfo(beginTime: Long): WatermarkInfo {
        val defaultLocation = context.getString(2132018111)
        // Either getInstance or getTeamId may give null; in both cases location falls back to the
        // default string.
        val savedLocation = AppPrefs.getInstance(context)?.getTeamId()
        val location = savedLocation ?: defaultLocation
        val properties = mutableListOf<Property>()
        // The start time is kept as epoch milliseconds in string form, for example 0 becomes "0";
        // refreshViews turns it back with toLong.
        properties.add(Property(PropertyType.Time, beginTime.toString()))
        val defaultPeopleNumber = context.getString(2132018211)
        properties.add(
            Property(
                PropertyType.PeopleNumber,
                context.getString(2132018199, defaultPeopleNumber, defaultPeopleNumber)
            )
        )
        val defaultWorkContent = context.getString(2132018210)
        properties.add(
            Property(
                PropertyType.WorkContent,
                context.getString(2132018199, defaultWorkContent, defaultWorkContent)
            )
        )
        val defaultLocationLabel = context.getString(2132018209)
        // Location is shown only when a saved value was found; otherwise the default text is built
        // but starts hidden.
        properties.add(
            Property(
                PropertyType.Location,
                context.getString(2132018220, defaultLocationLabel, location),
                savedLocation != null
            )
        )
        val defaultRemark = context.getString(2132018219)
        properties.add(
            Property(
                PropertyType.Remark,
                context.getString(2132018220, defaultRemark, context.getString(2132018218))
            )
        )
        val defaultCaptureScreen = context.getString(2132017629)
        // Screen-water starts hidden; applyWatermarkInfo and refreshViews never read it.
        properties.add(
            Property(
                PropertyType.ScreenWater,
                context.getString(2132018220, defaultCaptureScreen, context.getString(2132017630)),
                false
            )
        )
        // The list has six entries, and refreshViews depends on their positions 0 to 4.
        return WatermarkInfo(6, properties)
    }

    /**
     * Time and any type not listed get an empty label; the string ids match those that formatValue
     * pairs with each type.
     */
    override fun getPropertyLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(2132018209)
            PropertyType.Remark -> context.getString(2132018219)
            PropertyType.WorkContent -> context.getString(2132018210)
            PropertyType.PeopleNumber -> context.getString(2132018211)
            PropertyType.ScreenWater -> context.getString(2132017629)
            else -> ""
        }
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // The info is stored before the loop so that later calls to refreshViews and
        // getManualLocation see it.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.properties.forEach {
            val show = it.isShow
            // Time only toggles its whole container. ScreenWater and unlisted types fall to the
            // empty branch and change nothing.
            when (it.type) {
                PropertyType.Time -> {
                    binding.clTime.visibility = if (show) View.VISIBLE else View.GONE
                }
                PropertyType.WorkContent -> {
                    binding.tvContent.visibility = if (show) View.VISIBLE else View.GONE
                    binding.tvContent.text = it.value
                }
                PropertyType.PeopleNumber -> {
                    binding.tvPeopleNumber.visibility = if (show) View.VISIBLE else View.GONE
                    binding.tvPeopleNumber.text = it.value
                }
                PropertyType.Location -> {
                    // Location goes through showLocation with both the value and the show flag,
                    // rather than setting tvAddress here.
                    showLocation(it.value, show)
                }
                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (show) View.VISIBLE else View.GONE
                    binding.tvRemark.text = it.value
                }
                else -> {}
            }
        }
    }

    override fun refreshViews() {
        // Indices 0 to 4 are read directly. A list shorter than five entries throws
        // IndexOutOfBoundsException, and a first value that is not numeric throws
        // NumberFormatException.
        binding.run {
            // 如果是简单模式，需要设置每个 View 显示最大为1行省略号
            val paras = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            if (mode == WatermarkMode.SIMPLE) {
                tvAddress.layoutParams = paras
                tvPeopleNumber.layoutParams = paras
                tvRemark.layoutParams = paras
                tvContent.layoutParams = paras
                tvTitle.maxLines = 1
                tvAddress.maxLines = 1
                tvPeopleNumber.maxLines = 1
                tvRemark.maxLines = 1
                tvContent.maxLines = 1
                tvTitle.ellipsize = TextUtils.TruncateAt.END
                tvAddress.ellipsize = TextUtils.TruncateAt.END
                tvPeopleNumber.ellipsize = TextUtils.TruncateAt.END
                tvRemark.ellipsize = TextUtils.TruncateAt.END
                tvContent.ellipsize = TextUtils.TruncateAt.END
            }
            var time = watermarkInfo.properties[0].value.toLong()
            // SimpleDateFormat uses the device's default time zone and locale, so the same value
            // can show different clock times on different devices.
            tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
            // The pattern puts year/month/day on the first line and the full weekday name below
            // it.
            tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(Date(time))
            tvPeopleNumber.text = watermarkInfo.properties[1].value
            tvContent.text = watermarkInfo.properties[2].value
            tvAddress.text = watermarkInfo.properties[3].value
            // Only the address visibility is set again here; the other texts keep the visibility
            // that applyWatermarkInfo gave them.
            tvAddress.visibility = if (watermarkInfo.properties[3].isShow) {
                View.VISIBLE
            } else View.GONE
            tvRemark.text = watermarkInfo.properties[4].value
        }
    }

    /**
     * Each case puts the type's label and the value into format 2132018220. Any type not listed,
     * Remark included, gets the remark label.
     */
    override fun formatValue(propertyType: PropertyType, value: String): String {
        return when (propertyType) {
            // Time gives an empty string; its display comes from setTime and refreshViews instead.
            PropertyType.Time -> ""
            PropertyType.Location -> context.getString(2132018220, context.getString(2132018209), value)
            PropertyType.WorkContent -> context.getString(2132018220, context.getString(2132018210), value)
            PropertyType.PeopleNumber -> context.getString(2132018220, context.getString(2132018211), value)
            PropertyType.ScreenWater -> context.getString(2132018220, context.getString(2132017629), value)
            else -> context.getString(2132018220, context.getString(2132018219), value)
        }
    }

    override fun setTime(time: Long) {
        // The Long goes straight to SimpleDateFormat.format, which takes a Number as epoch
        // milliseconds; the patterns are the same as in refreshViews.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }

    override fun setLocation(location: String) {
        // super runs first, so the base class sees the raw location before the label is added.
        super.setLocation(location)
        val locationText = context.getString(2132018209)
        // Text that already contains the label is shown unchanged, so the label does not appear
        // twice; any other text is wrapped with the label.
        if (location.contains(locationText)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(2132018220, locationText, location)
        }
    }

    override fun setAddressVisible(visible: Boolean) {
        // This sets only visibility and leaves the address text as it is.
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getManualLocation(): String? {
        // Returns null when manualLocationEnabled is false.
        return if (manualLocationEnabled) {
            val prefix = context.getString(2132018209) + "："
            // removePrefix drops the label followed by a full-width colon; if the text does not
            // start that way, it is returned unchanged.
            binding.tvAddress.text.toString().removePrefix(prefix)
        } else null
    }
}
