/*
 * Draws a project-style watermark overlay made of labelled text rows: time, work content, work
 * area, manager, address, remark and company. getViewBinding inflates the layout into this view
 * and binds its text views. buildWatermarkInfo creates the default list of eight properties in a
 * fixed order. applyWatermarkInfo shows or hides rows by property type, while refreshViews reads
 * the first seven properties by list position, so the builder's order must not change. Labels and
 * values are joined through the template_watermark_property string, and setLocation,
 * getManualLocation and formatValue all depend on that shared format.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.location.AppPrefs
import com.quarolia.zsxc.databinding.LayoutWatermarkPropertyBinding
import com.quarolia.zsxc.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 项目水印
 */
internal class PropertyWatermarkView(
    context:Context,
    time: Long,
    mode: WatermarkMode = WatermarkMode.COMPLETE
) : BaseWatermarkView<LayoutWatermarkPropertyBinding>(context, time = time, mode = mode) {
    /**
     * Inflates without attaching, then adds the root to this view by hand. It looks up each
     * required child in turn, and missingId is updated before every lookup, so the exception
     * reports the first child that is absent. The returned binding is rooted at the inflated view;
     * the cast throws ClassCastException if the layout root is not a ConstraintLayout.
     */
    override fun getViewBinding(): LayoutWatermarkPropertyBinding {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.layout_watermark_property, this, false)
        // The root is added before any lookup, so it stays in the hierarchy even when a later
        // lookup fails and the method throws.
        this.addView(inflate)
        // Every child view is required; the first one missing is reported by its resource name
        var missingId = R.id.ll_content
        // ll_content and rl_title are only checked for presence; the binding constructor does not
        // receive them.
        if (ViewBindings.findChildViewById<LinearLayout>(inflate, missingId) != null) {
            missingId = R.id.rl_title
            if (ViewBindings.findChildViewById<RelativeLayout>(inflate, missingId) != null) {
                missingId = R.id.tv_address
                val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                if (tvAddress != null) {
                    missingId = R.id.tv_area
                    val tvArea = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                    if (tvArea != null) {
                        missingId = R.id.tv_company
                        val tvCompany = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                        if (tvCompany != null) {
                            missingId = R.id.tv_content
                            val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                            if (tvContent != null) {
                                missingId = R.id.tv_manager
                                val tvManager = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                                if (tvManager != null) {
                                    missingId = R.id.tv_remark
                                    val tvRemark = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                                    if (tvRemark != null) {
                                        missingId = R.id.tv_time
                                        val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                                        if (tvTime != null) {
                                            missingId = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(inflate, missingId)
                                            if (tvTitle != null) {
                                                return LayoutWatermarkPropertyBinding(
                                                    inflate as ConstraintLayout,
                                                    tvAddress,
                                                    tvArea,
                                                    tvCompany,
                                                    tvContent,
                                                    tvManager,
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
        // Reached only when some lookup returned null; missingId then holds that child's id.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    /**
     * Stores the info, then handles each property by its type. A property with isShow false sets
     * its row to GONE, so it takes no space. Time only toggles visibility, because its text comes
     * from setTime or refreshViews. Location is handed to showLocation. Types without a branch,
     * such as ScreenWater, change nothing here.
     */
    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.properties.forEach { property ->
            when (property.type) {
                PropertyType.Time -> binding.tvTime.visibility =
                    if (property.isShow) View.VISIBLE else View.GONE

                PropertyType.Location -> {
                    showLocation(property.value, property.isShow)
                }

                PropertyType.Remark -> {
                    binding.tvRemark.visibility =
                        if (property.isShow) View.VISIBLE else View.GONE
                    binding.tvRemark.text = property.value
                }

                PropertyType.WorkArea -> {
                    binding.tvArea.visibility =
                        if (property.isShow) View.VISIBLE else View.GONE
                    binding.tvArea.text = property.value
                }

                PropertyType.WorkContent -> {
                    binding.tvContent.visibility =
                        if (property.isShow) View.VISIBLE else View.GONE
                    binding.tvContent.text = property.value
                }

                PropertyType.WorkManager -> {
                    binding.tvManager.visibility =
                        if (property.isShow) View.VISIBLE else View.GONE
                    binding.tvManager.text = property.value
                }

                PropertyType.OfficeName -> {
                    binding.tvCompany.visibility =
                        if (property.isShow) View.VISIBLE else View.GONE
                    binding.tvCompany.text = property.value
                }

                else -> {

                }
            }
        }
    }

    /**
     * The label is added only when the location does not already contain it, so passing in text
     * that is already formatted does not prefix it twice. With label L, "X" becomes the template
     * of L and X, while a string already holding L is shown as it is.
     */
    override fun setLocation(location: String) {
        super.setLocation(location)
        val str = context.getString(R.string.zsxc_app_w_a_p)
        binding.tvAddress.text = if (location.contains(str)) {
            location
        } else {
            context.getString(R.string.template_watermark_property, str, location)
        }
    }

    /**
     * The list order is a contract: refreshViews reads indices 0 to 6 as time, content, area,
     * manager, location, remark and company. Time is stored as a millisecond string, which
     * refreshViews parses back with toLong.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        // The location value comes from AppPrefs' getTeamId. It is null when either the prefs
        // instance or the id is null.
        val locationString = AppPrefs.getInstance(context)?.getTeamId()
        return WatermarkInfo(
            type = 3,
            properties = mutableListOf(
                Property(PropertyType.Time, time.toString()),
                Property(
                    PropertyType.WorkContent, context.getString(
                        R.string.template_default_value,
                        context.getString(R.string.zsxc_app_w_w_c_p),
                        context.getString(R.string.zsxc_app_w_w_c_p)
                    )
                ),
                Property(
                    PropertyType.WorkArea, context.getString(
                        R.string.template_default_value,
                        context.getString(R.string.zsxc_app_w_w_a_p),
                        context.getString(R.string.zsxc_app_w_w_a_p)
                    )
                ),
                Property(
                    PropertyType.WorkManager, context.getString(
                        R.string.template_default_value,
                        context.getString(R.string.zsxc_app_w_w_m_p),
                        context.getString(R.string.zsxc_app_w_w_m_p)
                    )
                ),
                Property(
                    PropertyType.Location,
                    context.getString(
                        R.string.template_watermark_property,
                        context.getString(R.string.zsxc_app_w_a_p),
                        locationString ?: context.getString(R.string.zsxc_app_n_l_p)
                    ), locationString != null
                ),
                Property(
                    PropertyType.Remark, context.getString(
                        R.string.template_watermark_property,
                        context.getString(R.string.zsxc_app_w_r_p),
                        context.getString(R.string.zsxc_app_w_r_d)
                    )
                ),
                Property(
                    PropertyType.OfficeName, context.getString(
                        R.string.template_default_value,
                        context.getString(R.string.zsxc_app_w_o_n_p),
                        context.getString(R.string.zsxc_app_w_o_n_p)
                    )
                ),
                Property(
                    PropertyType.ScreenWater, context.getString(
                        R.string.template_watermark_property,
                        context.getString(R.string.screen_water),
                        context.getString(R.string.screen_water_hint)
                    ),
                    false
                )
            )
        )
    }

    override fun getManualLocation(): String? {
        if (manualLocationEnabled)
            return binding.tvAddress.text.toString()
                .removePrefix(            context.getString(R.string.zsxc_app_w_a_p)+"\uff1a")
        return null
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * SimpleDateFormat.format accepts a Long as epoch milliseconds. The pattern gives
     * year/month/day, a short weekday name in the default locale, and the time on a 24-hour clock.
     */
    override fun setTime(time: Long) {
        binding.tvTime.text =
            context.getString(
                R.string.template_watermark_property,
                context.getString(R.string.time),
                SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
            )
    }

    /**
     * In SIMPLE mode, six rows share one params object that stretches them to full width with
     * content height. All but the company row are also limited to one line with a trailing
     * ellipsis. The row text is then rebuilt from the stored properties by index. This needs at
     * least seven entries in builder order, and index 0 must parse as a Long, otherwise an
     * exception is thrown.
     */
    override fun refreshViews() {
        if (mode == WatermarkMode.SIMPLE) {
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.tvAddress.layoutParams = params
            binding.tvArea.layoutParams = params
            binding.tvRemark.layoutParams = params
            binding.tvContent.layoutParams = params
            binding.tvManager.layoutParams = params
            binding.tvCompany.layoutParams = params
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
        // Index 0 is the millisecond string written by buildWatermarkInfo, wrapped in a Date
        // before formatting.
        binding.tvTime.text =
            context.getString(
                R.string.template_watermark_property,
                context.getString(R.string.time),
                SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.properties[0].value.toLong()))
            )
        binding.tvContent.text = watermarkInfo.properties[1].value
        binding.tvArea.text = watermarkInfo.properties[2].value
        binding.tvManager.text = watermarkInfo.properties[3].value
        binding.tvAddress.text = watermarkInfo.properties[4].value
        // Only the address row has its visibility reapplied here; other rows keep what
        // applyWatermarkInfo set.
        binding.tvAddress.visibility =
            if (watermarkInfo.properties[4].isShow) View.VISIBLE else View.GONE
        binding.tvRemark.text = watermarkInfo.properties[5].value
        binding.tvCompany.text = watermarkInfo.properties[6].value
    }

    /**
     * Looks up the title resource for the type and joins it with the text through the same
     * template used elsewhere. Remark and any type not listed fall to the remark label, so no
     * input yields an unlabelled result.
     */
    override fun formatValue(propertyType: PropertyType, text: String): String {
        val propertyTitle = when (propertyType) {
            PropertyType.Time -> R.string.time
            PropertyType.Location -> R.string.zsxc_app_w_a_p
            PropertyType.WorkArea -> R.string.zsxc_app_w_w_a_p
            PropertyType.WorkContent -> R.string.zsxc_app_w_w_c_p
            PropertyType.WorkManager -> R.string.zsxc_app_w_w_m_p
            PropertyType.OfficeName -> R.string.zsxc_app_w_o_n_p
            PropertyType.ScreenWater -> R.string.screen_water

            else -> R.string.zsxc_app_w_r_p

        }
        return context.getString(
            R.string.template_watermark_property,
            context.getString(propertyTitle),
            text
        )
    }

    /**
     * Returns only the label string. Unlike formatValue, Time and any type not listed give an
     * empty string rather than a fallback label.
     */
    override fun getPropertyLabel(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)


            PropertyType.Remark -> context.getString(R.string.zsxc_app_w_r_p)


            PropertyType.WorkContent -> context.getString(R.string.zsxc_app_w_w_c_p)


            PropertyType.WorkArea -> context.getString(R.string.zsxc_app_w_w_a_p)


            PropertyType.WorkManager -> context.getString(R.string.zsxc_app_w_w_m_p)


            PropertyType.OfficeName -> context.getString(R.string.zsxc_app_w_o_n_p)


            PropertyType.ScreenWater -> context.getString(R.string.screen_water)
            else -> ""
        }
    }
}
