/*
 * Chooses a device-specific BrandHelper from the build brand, prefixes log tags with a fixed
 * string, and turns common network exceptions into BusinessException codes.
 */
package security

import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.network.ApiClientFactory
import com.product.base.network.exception.StatusCodeException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import request.BusinessException
import retrofit2.HttpException
import security.vendor.BrandHelper
import security.vendor.HuaweiHelper
import security.vendor.LenovoHelper
import security.vendor.OppoHelper
import security.vendor.SamsungHelper
import security.vendor.VivoHelper
import security.vendor.XiaomiHelper

object SecurityUtils {

    fun getVendorHelper(): BrandHelper? {
        val osBrand = Build.BRAND
        // With an empty brand this returns null before the manufacturer check, so even a Samsung
        // device gets no helper.
        if (TextUtils.isEmpty(osBrand)) {
            return null
        }
        // Brand comparisons ignore case, so "HONOR" and "Honor" both give HuaweiHelper; the first
        // matching branch wins.
        return when {
            osBrand.equals("huawei", true)
                    || osBrand.equals("honor", true)
                    || osBrand.equals("华为", true) -> HuaweiHelper()
            osBrand.equals("xiaomi", true)
                    || osBrand.equals("redmi", true)
                    || osBrand.equals("meitu", true)
                    || osBrand.equals("小米", true) -> XiaomiHelper()
            osBrand.equals("vivo", true) -> VivoHelper()
            osBrand.equals("oppo", true)
                    || osBrand.equals("oneplus", true) -> OppoHelper()
            osBrand.equals("lenovo", true)
                    || osBrand.equals("zuk", true) -> LenovoHelper()
            // Reached only when the brand matched none of the above, and it tests the manufacturer
            // rather than the brand.
            Build.MANUFACTURER.equals("SAMSUNG", true) -> SamsungHelper()
            else -> null
        }
    }

    fun buildTag(logTag: String?): String {
        // For logTag "Login" this gives "SecurityComp10200303: Login"; a null tag gives
        // "SecurityComp10200303: null".
        return "SecurityComp10200303: $logTag"
    }

    fun logError(logTag: String?, msg: String?) {
        Log.e(buildTag(logTag), msg)
    }

    fun logInfo(logTag: String?, msg: String?) {
        Log.i(buildTag(logTag), msg)
    }

    /**
     * Connection failures and timeouts all map to code "87" and HTTP error responses to "86",
     * which drops the original exception and its message.
     */
    fun Throwable.mapNetworkError(): Throwable {
        return when (this) {
            is SocketException,
            is UnknownHostException,
            is TimeoutException,
            is SocketTimeoutException -> {
                BusinessException("87")
            }
            is HttpException -> {
                BusinessException("86")
            }
            is StatusCodeException -> {
                // A StatusCodeException goes to the optional onStatusError hook and is returned
                // unchanged; without a hook it is simply returned.
                ApiClientFactory.onStatusError?.invoke(this)
                this
            }
            else -> this
        }
    }
}
