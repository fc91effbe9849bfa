/*
 * Formats a latitude and longitude as one line, each with a hemisphere label from string
 * resources.
 */
package geo

import android.content.Context
import com.quarolia.zsxc.R
import java.util.Locale
import kotlin.math.abs

/**
 * 经纬度文字：北纬/南纬、东经/西经加度数
 */
object PhoneLoginTokenListener {

    fun formatLocation(context: Context, latitude: Double, longitude: Double): String? {
        val lat = context.getString(if (latitude >= 0) R.string.watermark_north_latitude else R.string.zsxc_app_s_l_g)
        val lng = context.getString(if (longitude >= 0) R.string.watermark_east_longitude else R.string.zsxc_app_w_l)
        // Labels carry the sign, so magnitudes print with six decimals under Locale.US: latitude
        // -33.5 prints 33.500000°.
        return String.format(Locale.US, "%s%.6f° %s%.6f°", lat, abs(latitude), lng, abs(longitude))
    }
}
