package net.beldelix;

import android.content.Context;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

import config.SwitchConfig;
import reporting.ReportListener;

/**
 * Entry points that run a Callable through AsyncFetcher with a type validator and different
 * numeric, time-unit and flag arguments. One fetches the active NetworkInfo and two fetch device
 * IDs. Each first converts the given context to its application context, passing null on when the
 * context is null.
 */
public final class NetworkInfoUtils {
    public static NetworkInfo getNetworkInfo(Context context) {
        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        return AsyncFetcher.fetch(2, 10, TimeUnit.SECONDS, new NetworkInfoValidator(), new ActiveNetworkCallable(applicationContext), false, 10, TimeUnit.SECONDS, null, false);
    }

    public static String getUtdidSafe(Context context, ReportListener reportListener) {
        // When the device ID switch is off, returns an empty string without calling the fetcher.
        if (!SwitchConfig.getInstance().deviceIdEnabled) {
            return "";
        }
        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        return AsyncFetcher.fetch(1, 1, TimeUnit.DAYS, new StringValidator(), new ContextTaskCallable(applicationContext), true, 200, TimeUnit.MILLISECONDS, reportListener, true);
    }

    public static String getUtdid(Context context, ReportListener reportListener) {
        Context applicationContext = null;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        // UtdidCallable reports its own errors and turns them into an empty string rather than
        // throwing.
        return AsyncFetcher.fetch(3, 1, TimeUnit.DAYS, new StringValidator(), new UtdidCallable(applicationContext, reportListener), true, 3, TimeUnit.SECONDS, reportListener, false);
    }
}
