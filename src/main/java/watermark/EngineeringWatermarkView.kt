/*
 * Renders an engineering-style watermark from an ordered list of properties. buildWatermarkInfo
 * creates seven entries: time, work area, work content, manager, location, remark and screen
 * watermark. refreshViews writes the first six into the bound text views by position, while
 * applyWatermarkInfo replaces the stored info and sets each row's visibility by property type.
 * formatValue and getPropertyLabel map property types to label strings, and values are joined to
 * their labels through the water_format template. setTime, setLocation and setAddressVisible
 * change single rows directly, and getManualLocation reads the address row back without its label.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.location.AppPrefs
import com.quarolia.zsxc.databinding.LayoutWatermarkEngineeringBinding
import com.tools.pay.huawei.R
import java.text.SimpleDateFormat
import java.util.Date

class EngineeringWatermarkView(context: Context, time: Long, mode: WatermarkMode = WatermarkMode.COMPLETE) :
    BaseWatermarkView<LayoutWatermarkEngineeringBinding>(context, null, time, mode) {
    var time: Long? = null

    /**
     * Each branch passes the type's label and the given text into water_format. Types without
     * their own branch, Remark among them, fall through to the zsxc_app_w_r_p label. Time takes
     * its label from the same raw resource id that tvTime uses.
     */
    override fun formatValue(type: PropertyType, text: String): String {
        return when (type) {
            PropertyType.Time -> context.getString(R.string.water_format, context.getString(2132018221), text)
            PropertyType.Location -> context.getString(
                R.string.water_format, context.getString(
                    R.string.zsxc_app_w_a_p
                ), text
            )

            PropertyType.WorkContent -> context.getString(
                R.string.water_format, context.getString(
                    R.string.zsxc_app_w_c_c_p
                ), text
            )

            PropertyType.WorkArea -> context.getString(
                R.string.water_format, context.getString(
                    R.string.zsxc_app_w_c_a_p
                ), text
            )

            PropertyType.WorkManager -> context.getString(
                R.string.water_format, context.getString(
                    R.string.zsxc_app_w_c_m_p
                ), text
            )

            PropertyType.ScreenWater -> {
                context.getString(R.string.water_format, context.getString(R.string.screen_water), text)
            }

            else -> context.getString(R.string.water_format, context.getString(R.string.zsxc_app_w_r_p), text)
        }
    }

    /**
     * Unlike formatValue, Time and any other unlisted type return an empty label here. Remark gets
     * an explicit branch.
     */
    override fun getPropertyLabel(type: PropertyType): String {
        return when (type) {
            PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)
            PropertyType.WorkContent -> context.getString(R.string.zsxc_app_w_c_c_p)
            PropertyType.WorkArea -> context.getString(R.string.zsxc_app_w_c_a_p)
            PropertyType.WorkManager -> context.getString(R.string.zsxc_app_w_c_m_p)
            PropertyType.Remark -> context.getString(R.string.zsxc_app_w_r_p)
            PropertyType.ScreenWater -> context.getString(R.string.screen_water)
            else -> ""
        }
    }

    /**
     * Reads properties strictly by position, so it depends on buildWatermarkInfo's order: 0 time
     * as epoch millis in a string, 1 area, 2 content, 3 manager, 4 location, 5 remark. A shorter
     * list throws IndexOutOfBoundsException, and a non-numeric entry 0 throws
     * NumberFormatException.
     */
    override fun refreshViews() {
        // SIMPLE mode stretches the five detail rows to full width and clamps them, along with the
        // title, to one line ending in an ellipsis. Other modes leave the sizing untouched.
        if (mode == WatermarkMode.SIMPLE) {
            val layoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.tvAddress.layoutParams = layoutParam
            binding.tvArea.layoutParams = layoutParam
            binding.tvRemark.layoutParams = layoutParam
            binding.tvContent.layoutParams = layoutParam
            binding.tvManager.layoutParams = layoutParam
            binding.tvTitle.maxLines = 1
            binding.tvAddress.maxLines = 1
            binding.tvArea.maxLines = 1
            binding.tvRemark.maxLines = 1
            binding.tvContent.maxLines = 1
            binding.tvManager.maxLines = 1
            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
            binding.tvAddress.ellipsize = TextUtils.TruncateAt.END
            binding.tvArea.ellipsize = TextUtils.TruncateAt.END
            binding.tvRemark.ellipsize = TextUtils.TruncateAt.END
            binding.tvContent.ellipsize = TextUtils.TruncateAt.END
            binding.tvManager.ellipsize = TextUtils.TruncateAt.END
        }
        // The title shows only hour and minute; a capture at 14:05 puts "14:05" into on_camera.
        // SimpleDateFormat uses the device's default time zone and locale.
        binding.tvTitle.text = context.getString(
            R.string.on_camera, SimpleDateFormat("HH:mm")
                .format(Date(watermarkInfo.properties[0].value.toLong()))
        )
        // The detail row uses the longer pattern, which adds the date and an abbreviated weekday
        // (EE) ahead of the time.
        binding.tvTime.text = context.getString(
            R.string.water_format, context.getString(2132018221),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm")
                .format(Date(watermarkInfo.properties[0].value.toLong()))
        )
        binding.tvArea.text = watermarkInfo.properties[1].value
        binding.tvContent.text = watermarkInfo.properties[2].value
        binding.tvManager.text = watermarkInfo.properties[3].value
        binding.tvAddress.text = watermarkInfo.properties[4].value
        // Only the address row gets its visibility here. The other rows keep the visibility they
        // already had until applyWatermarkInfo sets it.
        binding.tvAddress.visibility = if (watermarkInfo.properties[4].isShow) {
            VISIBLE
        } else {
            GONE
        }
        binding.tvRemark.text = watermarkInfo.properties[5].value
    }

    /**
     * The order of the adds fixes the indices that refreshViews reads, so inserting or reordering
     * an entry shifts every row after it. The time is stored as its decimal string.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val defaultLocation = context.getString(
            R.string.zsxc_app_n_l_p
        )
        // Whether the instance or the team id is null, the location falls back to the
        // zsxc_app_n_l_p string.
        val teamId = AppPrefs.getInstance(context)?.getTeamId()
        val lastUserId = teamId ?: defaultLocation
        return WatermarkInfo(
            type = 1,
            properties = mutableListOf<Property>().apply {
                add(
                    Property(
                        PropertyType.Time,
                    time.toString()
                    )
                )

                val areaTitle = context.getString(R.string.zsxc_app_w_c_a_p)

                // The area, content and manager rows each fill water_work_content with their own
                // label twice, so their default text comes from the label alone.
                add(
                    Property(
                        PropertyType.WorkArea,
                        context.getString(
                            R.string.water_work_content,
                            areaTitle,
                            areaTitle
                        )
                    )
                )

                val workContent = context.getString(R.string.zsxc_app_w_c_c_p)

                add(
                    Property(
                        PropertyType.WorkContent,
                        context.getString(
                            R.string.water_work_content,
                            workContent,
                            workContent
                        )
                    )
                )

                val workManagerTitle = context.getString(R.string.zsxc_app_w_c_m_p)

                add(
                    Property(
                        PropertyType.WorkManager,
                        context.getString(
                            R.string.water_work_content,
                            workManagerTitle,
                            workManagerTitle
                        )
                    )
                )

                val title = context.getString(R.string.zsxc_app_w_a_p)
                val value = context.getString(
                    R.string.water_format, title,
                    lastUserId
                )
                // The location is stored with its label already prefixed through water_format. It
                // is shown only when a team id was found, so a null team id gives the fallback
                // text with isShow false.
                add(
                    Property(
                        PropertyType.Location,
                        value,
                        isShow = teamId != null
                    )
                )

                //备注标签
                add(
                    Property(
                        PropertyType.Remark, context.getString(
                            R.string.water_format, context.getString(
                                R.string.zsxc_app_w_r_p
                            ), context.getString(R.string.zsxc_app_w_r_d)
                        )
                    )
                )

                // The screen watermark entry starts hidden. applyWatermarkInfo has no branch for
                // it and refreshViews never reads index 6, so no row in this layout reflects it.
                add(
                    Property(
                        PropertyType.ScreenWater, context.getString(
                            R.string.water_format, context.getString(
                                R.string.screen_water
                            ), context.getString(R.string.screen_water_hint)
                        ), isShow = false
                    )
                )

            })
    }

    override fun setAddressVisible(isVisible: Boolean) {
        binding.tvAddress.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * The base implementation runs first. The label is then prepended unless the text already
     * starts with it, so a value already built by water_format with this label is shown unchanged.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val title = context.getString(R.string.zsxc_app_w_a_p)
        if (location.startsWith(title)) {
            binding.tvAddress.text = location
        } else {
            val value = context.getString(
                R.string.water_format, title,
                location
            )
            binding.tvAddress.text = value
        }
    }

    /**
     * Uses the same two formats as refreshViews, but takes the time from the argument. The stored
     * Time property is left untouched.
     */
    override fun setTime(time: Long) {
        binding.tvTitle.text = context.getString(
            R.string.on_camera,
            SimpleDateFormat("HH:mm")
                .format(time)
        )
        binding.tvTime.text = context.getString(
            R.string.water_format, context.getString(2132018221),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm")
                .format(time)
        )
    }

    /**
     * Entries are applied in list order, so when a type appears twice the later entry wins. Time
     * only toggles tvTime's visibility and keeps its text. Location is handed to showLocation.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo

        watermarkInfo.properties.forEach {
            when (it.type) {
                PropertyType.Time -> {
                    binding.tvTime.visibility = if (it.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                }

                PropertyType.Location -> {
                    showLocation(it.value, it.isShow)
                }

                PropertyType.WorkManager -> {
                    binding.tvManager.visibility = if (it.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.tvManager.text = it.value
                }

                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (it.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.tvRemark.text = it.value
                }

                PropertyType.WorkArea -> {
                    binding.tvArea.visibility = if (it.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.tvArea.text = it.value
                }

                PropertyType.WorkContent -> {
                    binding.tvContent.visibility = if (it.isShow) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    binding.tvContent.text = it.value
                }

                else -> {}
            }
        }

    }

    /**
     * Inflating with attachToParent true makes the layout's views children of this view.
     */
    override fun getViewBinding(): LayoutWatermarkEngineeringBinding
         = LayoutWatermarkEngineeringBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    /**
     * Returns null while manual location is disabled. Otherwise it strips the label plus a
     * full-width colon from the address text: the label, then "：", then "Site A" yields "Site A".
     * Text without that exact prefix is returned whole.
     */
    override fun getManualLocation(): String?
         {
            return if (!manualLocationEnabled) {
                null
            } else {
                var ds = context.getString(R.string.zsxc_app_w_a_p)
                ds += "："
                binding.tvAddress.text.toString().removePrefix(ds)
            }
        }
}
