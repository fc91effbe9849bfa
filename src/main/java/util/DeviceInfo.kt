/*
 * Writes the package name, version code and name, build channel, app unique id, device brand,
 * model and SDK level into the caller's JSONObject, taking the context from AdSdk.
 */
package util

import ads.funsdk.AdSdk
import android.os.Build
import org.json.JSONObject
import report.ReportUtils

/** The device and app fields the remote-config requests carry. */
object DeviceInfo {
    @JvmStatic
    fun fill(json: JSONObject) {
        val context = AdSdk.context
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        json.put("pkg", context.packageName)
            .put("vc", info.versionCode)
            .put("vn", info.versionName)
            .put("ch", ReportUtils.getBuildChannel(context))
            .put("uid", AdSdk.getAppUniqueId())
            .put("brand", Build.BRAND)
            .put("model", Build.MODEL)
            .put("os", Build.VERSION.SDK_INT)
    }
}
