/*
 * Renders a shorter watermark with time, photographer and address rows, built on the same base
 * class as the complete view but with its own layout. buildWatermarkInfo lists Time, PhotoPerson,
 * Location and ScreenWater in that order. refreshViews depends on that order because it reads the
 * first three entries by index. In SIMPLE mode each refresh also forces the address and people
 * rows onto one full-width, ellipsized line. The same setters, applyWatermarkInfo and
 * getManualLocation handle live updates and reading back a manually edited address.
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
import com.quarolia.zsxc.databinding.LayoutWatermarkSelfTestBinding
import java.text.SimpleDateFormat
import java.util.Date

class SimpleWatermarkView(context: Context, time: Long, mode: WatermarkMode = WatermarkMode.COMPLETE) : BaseWatermarkView<LayoutWatermarkSelfTestBinding>(context, null, time, mode) {

    override fun getViewBinding(): LayoutWatermarkSelfTestBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_watermark_self_test, this, false)
        addView(root)
        return LayoutWatermarkSelfTestBinding.bind(root)
    }

    override fun getPropertyLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)
            PropertyType.PhotoPerson -> context.getString(R.string.zsxc_app_p_p_g)
            PropertyType.ScreenWater -> context.getString(R.string.screen_water)
            else -> ""
        }
    }

    /**
     * Unlike getPropertyLabel, every type gets a label here. PhotoPerson and any type not matched
     * above fall to the zsxc_app_p_p_g label.
     */
    override fun formatValue(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time -> context.getString(R.string.watermark_details, context.getString(R.string.watermark_prefix_time), text)
            PropertyType.Location -> context.getString(R.string.watermark_details, context.getString(R.string.zsxc_app_w_a_p), text)
            PropertyType.ScreenWater -> context.getString(R.string.watermark_details, context.getString(R.string.screen_water), text)
            else -> context.getString(R.string.watermark_details, context.getString(R.string.zsxc_app_p_p_g), text)
        }
    }

    /**
     * The photographer string passes the zsxc_app_p_p_g text as both format arguments. The
     * Location flag is true only when a team id is stored.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val demoLocation = context.getString(R.string.zsxc_app_n_l_p)
        val teamId = AppPrefs.getInstance(context)?.getTeamId()
        val location = teamId ?: demoLocation
        val photoPerson = context.getString(R.string.zsxc_app_p_p_g)
        return WatermarkInfo(
            10,
            arrayListOf(
                Property(PropertyType.Time, time.toString()),
                Property(PropertyType.PhotoPerson, context.getString(R.string.watermark_photo_person, photoPerson, photoPerson)),
                Property(
                    PropertyType.Location,
                    context.getString(R.string.watermark_details, context.getString(R.string.zsxc_app_w_a_p), location),
                    teamId != null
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
        // These layout changes are applied on every refresh in SIMPLE mode and are never undone in
        // this class.
        if (mode == WatermarkMode.SIMPLE) {
            val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.tvAddress.layoutParams = params
            binding.tvPeople.layoutParams = params
            binding.tvPeople.maxLines = 1
            binding.tvAddress.maxLines = 1
            binding.tvAddress.ellipsize = TextUtils.TruncateAt.END
            binding.tvPeople.ellipsize = TextUtils.TruncateAt.END
        }
        // Index 0 must hold the Time value as epoch millis text. Indices 1 and 2 must be
        // PhotoPerson and Location, matching buildWatermarkInfo.
        val timeValue = watermarkInfo.properties[0].value.toLong()
        binding.tvTime.text = context.getString(
            R.string.watermark_details,
            context.getString(R.string.watermark_prefix_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(timeValue))
        )
        binding.tvPeople.text = watermarkInfo.properties[1].value
        binding.tvAddress.text = watermarkInfo.properties[2].value
        binding.tvAddress.visibility = if (watermarkInfo.properties[2].isShow) View.VISIBLE else View.GONE
    }

    override fun setTime(timeMillis: Long) {
        binding.tvTime.text = context.getString(
            R.string.watermark_details,
            context.getString(R.string.watermark_prefix_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(timeMillis)
        )
    }

    /**
     * Skips adding the label when the text already contains it, so text given back from
     * getManualLocation gets it added again, but text that is already labelled does not.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val prefix = context.getString(R.string.zsxc_app_w_a_p)
        if (location.contains(prefix)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.watermark_details, prefix, location)
        }
    }

    /**
     * No coordinate setters are overridden here, so this view only reacts to address visibility.
     */
    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * PhotoPerson entries update both text and visibility. Time entries change only visibility,
     * and ScreenWater entries are ignored.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.properties.forEach {
            when (it.type) {
                PropertyType.Time -> binding.tvTime.visibility = if (it.isShow) View.VISIBLE else View.GONE
                PropertyType.PhotoPerson -> {
                    binding.tvPeople.text = it.value
                    binding.tvPeople.visibility = if (it.isShow) View.VISIBLE else View.GONE
                }
                PropertyType.Location -> showLocation(it.value, it.isShow)
                else -> {}
            }
        }
    }

    /**
     * Returns null unless manual location is enabled. Otherwise it returns the address text with
     * the label and full-width colon removed, or the whole text when that prefix is absent.
     */
    override fun getManualLocation(): String? {
        if (BaseWatermarkView.manualLocationEnabled) {
            val prefix = context.getString(R.string.zsxc_app_w_a_p) + "："
            return binding.tvAddress.text.toString().removePrefix(prefix)
        }
        return null
    }
}
