package device;

import android.content.Context;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.beldelix.NetworkInfoUtils;

/**
 * Device identifiers for reporting and the pay server.
 */
public final class AutoRenewalCallback {

    private AutoRenewalCallback() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The Android id, or an empty string when the system has none. */
    public static String getDeviceId(Context context) {
        String androidId = getAndroidId(context);
        return androidId != null ? androidId : "";
    }

    /**
     * Reads the advertising id (OAID) off the main thread, through the device-id reader of
     * net.beldelix, and hands it to callback on that thread (null when the device gives none).
     */
    public static void fetchOaid(Context context, Function1<? super String, Unit> callback) {
        new Thread(() -> callback.invoke(NetworkInfoUtils.getUtdidSafe(context, null)), "oaid").start();
    }
}
