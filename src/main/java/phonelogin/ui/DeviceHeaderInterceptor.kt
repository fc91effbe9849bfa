/*
 * OkHttp interceptor that rebuilds each outgoing request with added headers and passes it on. The
 * header values come from PhoneLoginConstants, the device locale, the current connection type, a
 * timestamp, an MD5 digest and a device id. The device id is taken from UdidCache, from stored
 * preferences or from a newly generated value, under a class lock.
 */
package phonelogin.ui

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.scheduler.LanguageTable
import app.util.AppHelpers
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DeviceHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder: Request.Builder = originalRequest.newBuilder()

        // mutableMapOf keeps insertion order, so headers are added in the order written here; null
        // values are handled when the request is built.
        val headers: MutableMap<String, String?> = mutableMapOf()
        // Read once, so the ts header and the vc digest input carry the same millisecond value.
        val time = System.currentTimeMillis().toString()
        headers["w"] = PhoneLoginConstants.screenWidth.toString()
        headers["h"] = "${PhoneLoginConstants.version}"
        headers["model"] = PhoneLoginConstants.networkType
        headers["vendor"] = PhoneLoginConstants.appVersion
        headers["sdk"] = PhoneLoginConstants.osVersion
        headers["dpi"] = PhoneLoginConstants.densityDpi
        headers["pkg"] = PhoneLoginConstants.deviceId
        headers["v"] = "${PhoneLoginConstants.brand}"
        headers["vn"] = PhoneLoginConstants.model
        headers["vs"] = PhoneLoginConstants.sdkVersion
        headers["lc"] = PhoneLoginConstants.imei
        headers["tk"] = PhoneLoginConstants.mac
        headers["lang"] = PhoneLoginConstants.getCurrentLanguage()
        headers["os"] = PhoneLoginConstants.platform
        headers["op"] = PhoneLoginConstants.simOperator
        // Country of the first configured locale; any exception while reading it falls back to the
        // resource-based lookup below.
        headers["locale"] = try {
            PhoneLoginHelper.application.resources.configuration.locales[0].country
        } catch (e: Exception) {
            // Fall back to the language chosen in the app's resources
            val currentLanguage = AppHelpers.string(R.string.pl_current_language)
            var languageName = "English"
            // Scans the first 29 LanguageTable rows: a row matches when its second and third
            // entries joined equal the resource string, and its first entry becomes the name; with
            // no match the name stays English.
            for (i in 0 until 29) {
                val language = LanguageTable.languages[i]
                if (TextUtils.equals(language[1] + language[2], currentLanguage)) {
                    languageName = language[0]
                    break
                }
            }
            (if (TextUtils.equals(languageName, "\u7b80\u4f53\u4e2d\u6587")) Locale.CHINA else Locale.ENGLISH).country
        }

        // Initialises the shared network state checker
        NetworkStateChecker.lazyChecker.value
        val connectivityManager =
            PhoneLoginHelper.application.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // No active network, or an unavailable one, gives no_net; otherwise Wi-Fi (network type 1)
        // that is connected or connecting gives wifi, and anything else falls through to the
        // cellular type.
        val connectionType = if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            val state = connectivityManager.getNetworkInfo(1)?.state
            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                "wifi"
            } else {
                val telephonyManager =
                    PhoneLoginHelper.application.getSystemService("phone") as TelephonyManager
                // A result of 0 is PERMISSION_GRANTED; without READ_PHONE_STATE the cellular type
                // is not read and the value is unknow.
                if (ContextCompat.checkSelfPermission(
                        PhoneLoginHelper.application,
                        "android.permission.READ_PHONE_STATE"
                    ) == 0
                ) {
                    // Example: type 13 gives 4g, 20 gives 5g, and a code not listed, such as 0,
                    // gives unknow.
                    when (telephonyManager.networkType) {
                        20 -> "5g"
                        1, 2, 4, 7, 11 -> "2g"
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3g"
                        13 -> "4g"
                        else -> "unknow"
                    }
                } else {
                    "unknow"
                }
            }
        } else {
            "no_net"
        }
        headers["ntt"] = connectionType

        headers["ts"] = time

        // The digest input joins mac, device id, language and the ts value in that order, so
        // changing the order or the time value changes vc.
        val str = "${PhoneLoginConstants.mac}${PhoneLoginConstants.deviceId}${PhoneLoginConstants.getCurrentLanguage()}${time}"
        headers["vc"] = AppHelpers.md5(str)
        headers["telecom"] = PhoneLoginConstants.simOperator
        // Double-checked: the blank test is repeated inside the lock so only one thread loads or
        // creates the id. A saved key_udid is copied into the cache and returned; otherwise
        // UdidCache.generate runs with "2" and the Android ID, or with "9" and an empty ID if
        // reading the ID throws.
        headers["adid"] = run {
            if (UdidCache.udid.isBlank()) {
                synchronized(UdidCache::class.java) {
                    if (UdidCache.udid.isBlank()) {
                        val savedUdid =
                            PreferenceStore.instance.preferences.getString("key_udid", "") ?: ""
                        if (savedUdid.isNotBlank()) {
                            UdidCache.udid = savedUdid
                            return@run savedUdid
                        }
                        return@run try {
                            val androidId =
                                Settings.Secure.getString(PhoneLoginHelper.application.contentResolver, Settings.Secure.ANDROID_ID)
                            // A well-known placeholder Android ID is treated as missing
                            UdidCache.generate(
                                "2",
                                if ("9774d56d682e549c" == androidId || androidId == null) "" else androidId
                            )
                        } catch (e: Exception) {
                            UdidCache.generate("9", "")
                        }
                    }
                }
            }
            // Reached when the cache was already filled, or by a thread that waited on the lock
            // while another thread filled it.
            UdidCache.udid
        }
        headers["brand"] = Build.BRAND

        headers["imei"] = PhoneLoginConstants.ip
        headers["imeimd5"] = PhoneLoginConstants.userId
        headers["ch"] = PhoneLoginConstants.appKey

        // Null values are sent as empty strings so every key is present; addHeader appends rather
        // than replacing a header of the same name that the request already has.
        for (key in headers.keys) {
            val value = headers[key]
            if (value != null) {
                builder.addHeader(key, value)
            } else {
                builder.addHeader(key, "")
            }
        }
        val request = builder.build()
        return chain.proceed(request)
    }
}
