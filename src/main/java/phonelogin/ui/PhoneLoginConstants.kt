/*
 * Collects device, app and user details as process-wide values. Most are computed on first read
 * from PhoneLoginHelper.application, Build or PaySdk and then cached, so later changes such as a
 * new user id are not seen. The getters at the bottom just forward to these values. sdkVersion,
 * platform and appKey are set when the object loads, so PhoneLoginHelper.params must be ready
 * before any member is touched.
 */
package phonelogin.ui

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.scheduler.LanguageTable
import com.tools.pay.PaySdk
import app.util.AppHelpers
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R

object PhoneLoginConstants {
    private val packageInfo by lazy {
        PhoneLoginHelper.application.packageManager.getPackageInfo(PhoneLoginHelper.application.packageName, 0)
    }
    val versionProvider = lazy { packageInfo.versionCode }
    val screenWidthProvider = lazy(ScreenWidthProvider)
    /**
     * Holds the carrier name from TelephonyManager, not a connection type; a null name becomes
     * empty.
     */
    val networkTypeProvider by lazy { (PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName ?: "" }
    val appVersionProvider by lazy { packageInfo.versionName ?: "" }
    val osVersionProvider by lazy { Build.VERSION.RELEASE }
    /**
     * DensityDpiProvider runs once here, so a later density change is not reflected.
     */
    val densityDpiProvider by lazy(DensityDpiProvider)
    val deviceIdProvider by lazy { Settings.Secure.getString(PhoneLoginHelper.application.contentResolver, Settings.Secure.ANDROID_ID) ?: "" }
    val brandProvider by lazy { Build.BRAND }
    val modelProvider by lazy { Build.MODEL }
    val sdkVersion = android.os.Build.VERSION.SDK_INT.toString()
    // Apps cannot read the IMEI, MAC or public IP on current Android; the headers go out empty.
    val imeiProvider by lazy { "" }
    val macProvider by lazy { "" }
    val platform = "android"
    val simOperatorProvider by lazy(SimOperatorProvider)
    val ipProvider by lazy { "" }
    val userIdProvider by lazy { PaySdk.getUserId() ?: "" }
    val appKey: String = PhoneLoginHelper.params.appKey

    val version get() = versionProvider.value
    val screenWidth get() = screenWidthProvider.value
    val networkType get() = networkTypeProvider
    val appVersion get() = appVersionProvider
    val osVersion get() = osVersionProvider
    val densityDpi get() = densityDpiProvider
    val deviceId get() = deviceIdProvider
    val brand get() = brandProvider
    val model get() = modelProvider
    val imei get() = imeiProvider
    val mac get() = macProvider
    val simOperator get() = simOperatorProvider
    val ip get() = ipProvider
    val userId get() = userIdProvider

    /**
     * Rebuilds each LanguageTable entry's key from elements 1 and 2 and matches it against the
     * pl_current_language string. An entry "zh","CN" matches "zhCN" and yields "zh-CN". An entry
     * with an empty element 2 yields element 1 alone, and no match at all yields "English".
     */
    fun getCurrentLanguage(): String {
        val s = AppHelpers.string(R.string.pl_current_language)
        for (item in LanguageTable.languages) {
            val language = item[1] + item[2]
            if (TextUtils.equals(language, s)) {
                return if (TextUtils.isEmpty(item[2])) {
                    item[1]
                } else {
                    item[1] + "-" + item[2]
                }
            }
        }
        return "English"
    }
}
