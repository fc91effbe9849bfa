package channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * The build channel is the manifest meta-data "app.build.channel" (the key report.ReportUtils
 * reads too); "unknown" when it is absent, as there.
 */
object ChannelUtils {
    const val KEY_CHANNEL = "app.build.channel"
    const val DEFAULT_CHANNEL = "unknown"

    fun readChannel(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(KEY_CHANNEL)

    fun readDefaultChannel(): String = DEFAULT_CHANNEL
}
