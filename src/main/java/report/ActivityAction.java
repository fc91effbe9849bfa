/*
 * Adds pkg and channel to every URL, then did, aid and oaid only when they are non-empty.
 * AppConfig is read at each call, so ids that are set later appear in later URLs.
 */
package report;

import android.content.Context;
import android.net.Uri;

/**
 * Adds the app and device identity to a report SDK request URL.
 */
public final class ActivityAction {

    public static String buildUrl(Context context, String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("pkg", context.getPackageName())
                .appendQueryParameter("channel", ReportUtils.getBuildChannel(context));
        DeviceIdSource ids = AppConfig.deviceIdSource;
        // Before AppConfig.init has run, the id source is null and both ids are left out.
        if (ids != null) {
            appendIfSet(builder, "did", ids.getDeviceId());
            appendIfSet(builder, "aid", ids.getAndroidId());
        }
        appendIfSet(builder, "oaid", AppConfig.oaid);
        return builder.build().toString();
    }

    private static void appendIfSet(Uri.Builder builder, String key, String value) {
        // Null and empty values are both skipped, so the URL never has a key with a blank value.
        if (value != null && !value.isEmpty()) {
            builder.appendQueryParameter(key, value);
        }
    }
}
