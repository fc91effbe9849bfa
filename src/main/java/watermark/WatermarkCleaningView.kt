/*
 * Renders a photo watermark showing the time, a two-line date, an address, a remark and a
 * photographer, all read from a WatermarkInfo property list. buildWatermarkInfo creates the
 * default list in a fixed order: time, location, remark, photographer and screen watermark.
 * refreshViews reads those entries by position 0 to 3, so that order must be kept.
 * applyWatermarkInfo stores a new list and sets visibility per property type, while setLocation
 * and getManualLocation add and remove the address label prefix. In SIMPLE mode each text line is
 * limited to a single line ending in an ellipsis.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.location.AppPrefs
import com.quarolia.zsxc.databinding.LayoutWatermarkCleaningBinding
import com.quarolia.zsxc.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 洗白水印
 */
class WatermarkCleaningView(context: Context, time: Long, mode: WatermarkMode = WatermarkMode.COMPLETE) :
    BaseWatermarkView<LayoutWatermarkCleaningBinding>(context, time = time, mode = mode) {

    /**
     * 水印时间
     */
    var time: Long? = null

    override fun getViewBinding(): LayoutWatermarkCleaningBinding
         {
            // Inflates with attachToRoot false and then adds the view by hand, so the inflated
            // root, not this container, is what bind receives.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_watermark_cleaning, this, false)
            addView(view)
            return LayoutWatermarkCleaningBinding.bind(view)
        }

    override fun refreshViews() {
        // 简洁水印，禁掉多行
        if (mode == WatermarkMode.SIMPLE) {
            // Gives each line full width and wrap height, which together with maxLines 1 and END
            // ellipsis cuts long text at the right edge.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.tvAddress.layoutParams = layoutParams
            binding.tvRemark.layoutParams = layoutParams
            binding.tvPhotographer.layoutParams = layoutParams
            binding.tvTitle.maxLines = 1
            binding.tvAddress.maxLines = 1
            binding.tvRemark.maxLines = 1
            binding.tvPhotographer.maxLines = 1
            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
            binding.tvAddress.ellipsize = TextUtils.TruncateAt.END
            binding.tvRemark.ellipsize = TextUtils.TruncateAt.END
            binding.tvPhotographer.ellipsize = TextUtils.TruncateAt.END
        }

        // Entry 0 must hold epoch milliseconds as a decimal string, or toLong throws
        // NumberFormatException. Both formatters use the default locale and time zone, so "HH:mm"
        // gives 24-hour text such as 14:05.
        watermarkInfo.properties[0].value.toLong().let {
            binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(it))
            binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(Date(it))
        }

        // Only the address takes its visibility from isShow here; remark and photographer
        // visibility is set in applyWatermarkInfo.
        binding.tvAddress.text = watermarkInfo.properties[1].value
        binding.tvAddress.isVisible = watermarkInfo.properties[1].isShow
        binding.tvRemark.text = watermarkInfo.properties[2].value

        // 摄影师
        binding.tvPhotographer.text = watermarkInfo.properties[3].value
    }

    override fun setTime(time: Long) {
        // DateFormat.format accepts a Long as a Number and treats it as epoch milliseconds, the
        // same as Date(time).
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        // 添加地址前缀；如果地址中已存在前缀，可直接设置地址；如果新地址不包含前缀，则需要添加前缀
        val siteS = context.getString(R.string.zsxc_app_w_a_p)
        // Adds the label only when it is missing, so a text that already starts with the label is
        // not prefixed twice.
        if (location.startsWith(siteS)) {
            binding.tvAddress.text = location // 图片中设置地址文字
        } else {
            binding.tvAddress.text = context.getString(R.string.template_colon, siteS, location)
        }
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.isVisible = visible
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val siteValue = context.getString(R.string.zsxc_app_n_l_p)
        // A null AppPrefs instance or a null team id both fall back to the default site text.
        val teamId = AppPrefs.getInstance(context)?.getTeamId()
        val locationString = teamId ?: siteValue
        // The default location entry is shown only when a team id exists. The screen watermark
        // entry is always hidden, and the remark and photographer entries share the same default
        // value text.
        return WatermarkInfo(
            12,
            arrayListOf(
                Property(PropertyType.Time, time.toString()),
                Property(
                    PropertyType.Location,
                    context.getString(
                        R.string.template_colon,
                        context.getString(R.string.zsxc_app_w_a_p),
                        locationString
                    ),
                    teamId != null
                ),
                Property(
                    PropertyType.Remark,
                    context.getString(
                        R.string.template_colon,
                        context.getString(R.string.zsxc_app_w_r_p),
                        context.getString(R.string.zsxc_app_w_r_d)
                    )
                ),
                Property(
                    PropertyType.PhotoPerson,
                    context.getString(
                        R.string.template_colon,
                        context.getString(R.string.zsxc_app_p_p_g),
                        context.getString(R.string.zsxc_app_w_r_d)
                    )
                ), // Photographer
                Property(
                    PropertyType.ScreenWater,
                    context.getString(
                        R.string.template_colon,
                        context.getString(R.string.screen_water),
                        context.getString(R.string.screen_water_hint)
                    ),
                    false
                ), // 屏幕水印
            )
        )
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // Stores the list before updating views so that later refreshViews calls read the same
        // data.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.properties.forEach {
            when (it.type) {
                // Time changes only visibility; its text comes from refreshViews or setTime.
                // ScreenWater and any other type leave the views unchanged.
                PropertyType.Time -> binding.tvTime.isVisible = it.isShow
                PropertyType.Location -> showLocation(it.value, it.isShow)
                PropertyType.Remark -> {
                    binding.tvRemark.isVisible = it.isShow
                    binding.tvRemark.text = it.value
                }
                PropertyType.PhotoPerson -> {
                    binding.tvPhotographer.isVisible = it.isShow
                    binding.tvPhotographer.text = it.value
                }
                else -> Unit
            }

        }
    }

    /**
     * Time and any unlisted type return an empty label.
     */
    override fun getPropertyLabel(propertyType: PropertyType) = when (propertyType) {
        PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)
        PropertyType.Remark -> context.getString(R.string.zsxc_app_w_r_p)
        PropertyType.PhotoPerson -> context.getString(R.string.zsxc_app_p_p_g)
        PropertyType.ScreenWater -> context.getString(R.string.screen_water)
        else -> ""
    }

    /**
     * Joins the type's label and the text with the template_colon resource. A type with no case of
     * its own falls back to the remark label.
     */
    override fun formatValue(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time -> context.getString(
                R.string.template_colon,
                context.getString(R.string.zsxc_app_w_t_p),
                text
            )

            PropertyType.Location -> context.getString(
                R.string.template_colon,
                context.getString(R.string.zsxc_app_w_a_p),
                text
            )

            PropertyType.Remark -> context.getString(
                R.string.template_colon,
                context.getString(R.string.zsxc_app_w_r_p),
                text
            )

            PropertyType.PhotoPerson -> {
                context.getString(
                    R.string.template_colon,
                    context.getString(R.string.zsxc_app_p_p_g),
                    text
                )
            }

            PropertyType.ScreenWater -> {
                context.getString(
                    R.string.template_colon,
                    context.getString(R.string.screen_water),
                    text
                )
            }

            else -> {
                context.getString(
                    R.string.template_colon,
                    context.getString(R.string.zsxc_app_w_r_p),
                    text
                )
            }
        }
    }

    override fun getManualLocation(): String? {
        // Returns null when manual location is disabled, even if an address is displayed.
        return if (manualLocationEnabled) {
            // removePrefix returns the text unchanged when it does not start with the label
            // followed by a full-width colon. A setLocation prefix built with a different
            // separator therefore stays in the result.
            val siteU = context.getString(R.string.zsxc_app_w_a_p) + "："
            val modifiedAddress = binding.tvAddress.text.toString().removePrefix(siteU)
            modifiedAddress
        } else null
    }
}
