/*
 * Draws a patrol-style photo watermark on the patrol layout binding, on top of the shared
 * behaviour in BaseWatermarkView. buildWatermarkInfo creates the default fields in a fixed order:
 * time, location, manager, work content, remark, screen water. refreshViews reads that list by
 * position, so the first five entries must keep this order. applyWatermarkInfo instead matches
 * entries by type, stores the info, and sets each row's visibility and text. setLocation, setTime
 * and getManualLocation then update or read single rows directly.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.location.AppPrefs
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutWatermarkPatrolBinding
import java.text.SimpleDateFormat
import java.util.Date

class PatrolWatermarkView @JvmOverloads constructor(
    context: Context,
    time: Long,
    mode: WatermarkMode = WatermarkMode.COMPLETE
) : BaseWatermarkView<LayoutWatermarkPatrolBinding>(context,null,time,mode) {

    /**
     * Time returns an empty string. Any type not listed, such as Title or Coordinate, falls to the
     * last branch and gets the remark label as its prefix.
     */
    override fun formatValue(type: PropertyType, value: String): String {
        // 2132018220 is the format string that joins a field prefix with its value
        return when (type) {
            PropertyType.Time -> ""
            PropertyType.Location -> context.getString(2132018220, context.getString(
                R.string.zsxc_app_w_i_a_p), value)
            PropertyType.WorkContent -> context.getString(2132018220, context.getString(R.string.zsxc_app_w_i_c_p),value)
            PropertyType.WorkManager -> context.getString(2132018220, context.getString(R.string.zsxc_app_w_i_m_p),value)
            PropertyType.ScreenWater -> context.getString(2132018220, context.getString(R.string.screen_water),value)
            else -> {
                context.getString(2132018220, context.getString(R.string.zsxc_app_w_r_p),value)
            }
        }
    }

    /**
     * Only five types have a label. Time and every other type return an empty string, unlike
     * formatValue, which gives unlisted types the remark prefix.
     */
    override fun getPropertyLabel(type: PropertyType): String {
        return when (type) {
            PropertyType.Location -> context.getString(R.string.zsxc_app_w_i_a_p)
            PropertyType.WorkManager -> context.getString(R.string.zsxc_app_w_i_m_p)
            PropertyType.WorkContent -> context.getString(R.string.zsxc_app_w_i_c_p)
            PropertyType.Remark -> context.getString(R.string.zsxc_app_w_r_p)
            PropertyType.ScreenWater -> context.getString(R.string.screen_water)
            else -> ""
        }
    }

    /**
     * In SIMPLE mode each text row is limited to one line, cut with an ellipsis at the end. The
     * rows are read by list position, not by type, so index 0 must hold a numeric millisecond
     * string. Otherwise toLong throws NumberFormatException.
     */
    override fun refreshViews() {
        if(mode == WatermarkMode.SIMPLE) {
            // A single LayoutParams instance with full width and wrapped height is assigned to all
            // four text rows.
            val layoutParams = LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
            binding.tvAddress.layoutParams = layoutParams
            binding.tvRemark.layoutParams = layoutParams
            binding.tvContent.layoutParams = layoutParams
            binding.tvManager.layoutParams = layoutParams
            binding.tvTitle.maxLines = 1
            binding.tvAddress.maxLines = 1
            binding.tvRemark.maxLines = 1
            binding.tvContent.maxLines = 1
            binding.tvManager.maxLines = 1
            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
            binding.tvAddress.ellipsize = TextUtils.TruncateAt.END
            binding.tvRemark.ellipsize = TextUtils.TruncateAt.END
            binding.tvContent.ellipsize = TextUtils.TruncateAt.END
            binding.tvManager.ellipsize = TextUtils.TruncateAt.END
        }
        // Parse the timestamp value from properties
        val time = watermarkInfo.properties[0].value.toLong()
        // Format and set the time text in HH:mm format
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        // Format and set the date text as yyyy/MM/dd with the weekday on a second line
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(Date(time))
        // The stored value already carries its label prefix from buildWatermarkInfo, so it is
        // shown unchanged.
        binding.tvAddress.text = watermarkInfo.properties[1].value

        // Only the address row takes its visibility here. The manager, content and remark rows
        // below get text only and keep whatever visibility applyWatermarkInfo set.
        binding.tvAddress.visibility = if(watermarkInfo.properties[1].isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Indices 2 to 4 assume the build order manager, content, remark. Reordering
        // buildWatermarkInfo would put text in the wrong rows.
        binding.tvManager.text = watermarkInfo.properties[2].value
        binding.tvContent.text = watermarkInfo.properties[3].value
        binding.tvRemark.text = watermarkInfo.properties[4].value
    }

    /**
     * The list order here is the contract that refreshViews indexes into.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val empty = context.getString(R.string.zsxc_app_n_l_p)
        // If either the prefs instance or the team id is null, the location shows a placeholder
        // string and is hidden, because isShow is location != null.
        val location = AppPrefs.getInstance(context)?.getTeamId()
        val locationString = location ?: empty
        val properties = mutableListOf<Property>()
        properties.add(Property(PropertyType.Time, time.toString()))
        properties.add(Property(PropertyType.Location,context.getString(2132018220,context.getString(R.string.zsxc_app_w_i_a_p),locationString),location != null))
        // Manager and content use a different format resource, 2132018199, and pass their label as
        // both arguments.
        properties.add(Property(PropertyType.WorkManager,context.getString(2132018199, context.getString(R.string.zsxc_app_w_i_m_p),context.getString(R.string.zsxc_app_w_i_m_p))))
        properties.add(Property(PropertyType.WorkContent,context.getString(2132018199, context.getString(R.string.zsxc_app_w_i_c_p),context.getString(R.string.zsxc_app_w_i_c_p))))
        properties.add(Property(PropertyType.Remark,context.getString(2132018220,context.getString(R.string.zsxc_app_w_r_p),context.getString(R.string.zsxc_app_w_r_d))))
        // The screen-water entry is created hidden. applyWatermarkInfo has no branch for it, so
        // this view never shows it.
        properties.add(Property(PropertyType.ScreenWater,context.getString(2132018220,context.getString(R.string.screen_water),context.getString(R.string.screen_water_hint)),false))
        return WatermarkInfo(4,properties)
    }

    /**
     * The label is followed by a full-width colon. With label "Addr", the text "Addr：Park" returns
     * "Park". Text without that exact prefix is returned unchanged. When the shared flag is off,
     * the result is null.
     */
    override fun getManualLocation(): String? {
        if(BaseWatermarkView.manualLocationEnabled) {
            val title = context.getString(R.string.zsxc_app_w_i_a_p) + "："
            return binding.tvAddress.text.toString().removePrefix(title)
        }
        return null
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if(visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Storing the info first lets a later refreshViews read the same list. Matching by type makes
     * entry order irrelevant here. Types without a branch, such as ScreenWater and Title, are
     * skipped.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo

        watermarkInfo.properties.forEach {
            when(it.type) {
                PropertyType.Time -> {
                    binding.clTime.visibility = if(it.isShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                PropertyType.Location -> {
                    // Location display is handed to showLocation, which is not defined in this
                    // class.
                    showLocation(it.value,it.isShow)
                }
                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if(it.isShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.tvRemark.text = it.value
                }
                PropertyType.WorkContent -> {
                    binding.tvContent.visibility = if(it.isShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    binding.tvContent.text = it.value
                }
                PropertyType.WorkManager -> {
                    binding.tvManager.visibility = if(it.isShow) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    binding.tvManager.text = it.value
                }
                else -> {}
            }
        }
    }

    /**
     * super runs first, then the address row text is overwritten here. A value that already starts
     * with the label is kept as is, so the prefix is never doubled. A bare "Park" is formatted
     * into label plus value.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)

        val simpleLocationName = context.getString(R.string.zsxc_app_w_i_a_p)
        binding.tvAddress.text = if(location.startsWith(simpleLocationName)) {
            location
        } else {
            context.getString(2132018220, simpleLocationName,location)
        }
    }

    /**
     * DateFormat.format accepts a Long as a Number holding epoch milliseconds, so no Date wrapper
     * is needed, unlike in refreshViews. Both use the default locale, so the weekday name follows
     * the device language.
     */
    override fun setTime(time: Long) {
        // Format and set the time text in HH:mm format
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        // Format and set the date text as yyyy/MM/dd with the weekday on a second line
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    override fun getViewBinding(): LayoutWatermarkPatrolBinding {
        return LayoutWatermarkPatrolBinding.inflate(LayoutInflater.from(context),this,true)
    }

}
