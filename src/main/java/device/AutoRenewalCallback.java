package device;

import android.content.Context;
import android.provider.Settings;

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
}
