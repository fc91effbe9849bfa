/*
 * Brand-style watermark view in which buildWatermarkInfo creates a five-entry property list: brand
 * image, time, contact, location and screen water. refreshViews reads that list back by position,
 * while applyWatermarkInfo walks it by type to set text and visibility. The brand image is fetched
 * through Glide into a BrandImageTarget, which reads initWidth and initHeight when the bitmap
 * arrives, so those values come from whatever setInitSize has recorded by then. Image loading also
 * calls postRefresh or postDeferred on a hosting BaseActivity.
 */
package watermark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.product.base.BaseActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutWatermarkBrandBinding
import app.location.AppPrefs
import java.text.SimpleDateFormat
import java.util.Date

class BrandWatermarkView(
    context: Context,
    time: Long,
    mode: WatermarkMode = WatermarkMode.COMPLETE
) : BaseWatermarkView<LayoutWatermarkBrandBinding>(context, null, time, mode) {

    /**
     * Zero until setInitSize records a value; BrandImageTarget scales the brand image against
     * these.
     */
    var initWidth: Float = 0f
    var initHeight: Float = 0f

    override fun getViewBinding(): LayoutWatermarkBrandBinding = LayoutWatermarkBrandBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only location, contact and screen-water properties have a label; every other type gets an
     * empty string.
     */
    override fun getPropertyLabel(propertyType: PropertyType): String = when (propertyType) {
        PropertyType.Location -> context.getString(R.string.zsxc_app_w_a_p)
        PropertyType.ContactInformation -> context.getString(R.string.zsxc_app_c_i_o)
        PropertyType.ScreenWater -> context.getString(R.string.screen_water)
        else -> ""
    }

    /**
     * Each value is prefixed with a label through formatted_with_delimiter, and types not listed
     * fall back to the zsxc_app_s_b_i label.
     */
    override fun formatValue(propertyType: PropertyType, text: String): String = when (propertyType) {
        PropertyType.Time -> context.getString(
            R.string.formatted_with_delimiter,
            context.getString(R.string.brand_time),
            text
        )
        PropertyType.Location -> context.getString(
            R.string.formatted_with_delimiter,
            context.getString(R.string.zsxc_app_w_a_p),
            text
        )
        PropertyType.ContactInformation -> context.getString(
            R.string.formatted_with_delimiter,
            context.getString(R.string.zsxc_app_c_i_o),
            text
        )
        PropertyType.ScreenWater -> context.getString(
            R.string.formatted_with_delimiter,
            context.getString(R.string.screen_water),
            text
        )
        else -> context.getString(
            R.string.formatted_with_delimiter,
            context.getString(R.string.zsxc_app_s_b_i),
            text
        )
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val unknownTeam = context.getString(R.string.zsxc_app_n_l_p)
        // A null here, from a missing prefs instance or no saved team id, falls back to the
        // unknownTeam text and also hides the location entry below.
        val savedTeamId = AppPrefs.getInstance(context)?.getTeamId()
        val shopId = savedTeamId ?: unknownTeam
        val properties = mutableListOf<Property>()
        properties.add(
            Property(
                type = PropertyType.BrandImage,
                value = context.getString(R.string.zsxc_app_s_b_i)
            )
        )
        // The timestamp is stored as text and is parsed back with toLong in refreshViews as epoch
        // milliseconds.
        properties.add(
            Property(
                type = PropertyType.Time,
                value = time.toString()
            )
        )
        val underDevelopmentStatus = context.getString(R.string.zsxc_app_c_i_o)
        val addressTitle = context.getString(R.string.zsxc_app_w_a_p)
        // The same contact string fills both placeholders of zsxc_app_w_c_i.
        properties.add(
            Property(
                type = PropertyType.ContactInformation,
                value = context.getString(
                    R.string.zsxc_app_w_c_i,
                    underDevelopmentStatus,
                    underDevelopmentStatus
                )
            )
        )
        properties.add(
            Property(
                type = PropertyType.Location,
                value = context.getString(R.string.formatted_with_delimiter, addressTitle, shopId),
                isShow = savedTeamId != null
            )
        )
        properties.add(
            Property(
                type = PropertyType.ScreenWater,
                value = context.getString(
                    R.string.formatted_with_delimiter,
                    context.getString(R.string.screen_water),
                    context.getString(R.string.screen_water_hint)
                ),
                isShow = false
            )
        )
        // The order of the add calls above fixes the indices refreshViews uses: 1 is time, 2 is
        // contact and 3 is location.
        return WatermarkInfo(9, properties)
    }

    /**
     * Strips the location label plus a full-width colon from the shown address, and returns null
     * when manual location is off.
     */
    override fun getManualLocation(): String? =
        if (manualLocationEnabled) binding.tvAddress.text.toString().removePrefix(
            context.getString(R.string.zsxc_app_w_a_p) + "\uff1a"
        ) else null

    override fun refreshViews() {
        // Simple mode limits the address to one full-width line, ellipsized at the end.
        if (mode == WatermarkMode.SIMPLE) {
            binding.tvAddress.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.tvAddress.maxLines = 1
            binding.tvAddress.ellipsize = TextUtils.TruncateAt.END
        }
        // The pattern gives year/month/day, the short weekday and 24-hour time in the default
        // locale.
        binding.tvTime.text = context.getString(
            R.string.formatted_with_delimiter,
            context.getString(R.string.brand_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.properties[1].value.toLong()))
        )
        // Reads by position, so any watermarkInfo with fewer than four properties throws
        // IndexOutOfBoundsException here.
        binding.tvAddress.text = watermarkInfo.properties[3].value
        binding.tvAddress.visibility = if (watermarkInfo.properties[3].isShow) VISIBLE else GONE
        binding.brandText.text = watermarkInfo.properties[2].value
        binding.contact.visibility = if (watermarkInfo.properties[2].isShow) VISIBLE else GONE
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // Types are handled one by one and unlisted types are ignored; for time only the
        // visibility is set here, and refreshViews or setTime supply the text.
        watermarkInfo.properties.forEach { property ->
            when (property.type) {
                PropertyType.ContactInformation -> {
                    val newValue = property.value
                    val shouldShow = property.isShow
                    binding.contact.visibility = if (shouldShow) VISIBLE else GONE
                    binding.brandText.text = newValue
                }
                PropertyType.Time -> {
                    binding.tvTime.visibility = if (property.isShow) VISIBLE else GONE
                }
                PropertyType.Location -> showLocation(property.value, property.isShow)
                PropertyType.BrandImage -> {
                    // A shown brand image triggers postRefresh first, and a uri is loaded with the
                    // disk and memory caches skipped, so every load decodes the file again.
                    if (property.isShow) {
                        (context as? BaseActivity)?.postRefresh()
                        val imageUrl = property.uri
                        if (imageUrl != null) {
                            Glide.with(context).asBitmap().load(imageUrl)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(BrandImageTarget(this@BrandWatermarkView))
                        } else {
                            // Without a uri the picker is shown instead, and postDeferred runs at
                            // once since no load will finish.
                            binding.selectIm.visibility = VISIBLE
                            binding.brandIm.visibility = GONE
                            (context as? BaseActivity)?.postDeferred()
                        }
                    } else {
                        // A hidden brand image hides both the picker and the image.
                        binding.selectIm.visibility = GONE
                        binding.brandIm.visibility = GONE
                    }
                }
                else -> {}
            }
        }
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Only the first non-zero size reported is kept.
    override fun setInitSize(width: Float, height: Float) {
        if (initWidth == 0f) {
            initWidth = width
        }
        if (initHeight == 0f) {
            initHeight = height
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val qunWaterTitle = context.getString(R.string.zsxc_app_w_a_p)
        // A location that already contains the label is shown unchanged, which avoids doubling the
        // prefix.
        if (location.contains(qunWaterTitle)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text =
                context.getString(R.string.formatted_with_delimiter, qunWaterTitle, location)
        }
    }

    /**
     * Only the text view changes here; watermarkInfo keeps its old time, so a later refreshViews
     * shows that stored time again.
     */
    override fun setTime(time: Long) {
        binding.tvTime.text = context.getString(
            R.string.formatted_with_delimiter,
            context.getString(R.string.brand_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
        )
    }
}
