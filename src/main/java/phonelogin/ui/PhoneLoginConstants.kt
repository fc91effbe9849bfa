package phonelogin.ui

import android.text.TextUtils
import app.util.q_2
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R

object PhoneLoginConstants {
    val versionProvider = lazy(VersionProvider)
    val screenWidthProvider = lazy(ScreenWidthProvider)
    val networkTypeProvider by lazy(NetworkTypeProvider)
    val appVersionProvider by lazy(WebProgressHolder)
    val osVersionProvider by lazy(OsVersionProvider)
    val densityDpiProvider by lazy(DensityDpiProvider)
    val deviceIdProvider by lazy(DeviceIdProvider)
    val brandProvider by lazy(ParamsValueGetter)
    val modelProvider by lazy(ModelProvider)
    val sdkVersion = android.os.Build.VERSION.SDK_INT.toString()
    val imeiProvider by lazy(ParamsFieldGetter)
    val macProvider by lazy(CoroutineErrorHandler)
    val platform = "android"
    val simOperatorProvider by lazy(SimOperatorProvider)
    val ipProvider by lazy(AdRequestImpl)
    val userIdProvider by lazy(ParamsJsonLoader)
    val appKey: String = PhoneLoginHelper.params.appKey
    fun getCurrentLanguage(): String {
        val s = q_2.w(R.string.pl_current_language)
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
