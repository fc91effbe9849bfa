package ad.serial;

import android.content.Context;
import android.content.SharedPreferences;

import ads.funsdk.AdSdk;

/** The serial slots' group load ratios and fail counts, and when they were last cleared (key_l_clr_t). */
public final class RatioPrefs {
    public static final SharedPreferences prefs = AdSdk.context.getSharedPreferences("ad_serial_ratio", Context.MODE_PRIVATE);
    public static final SharedPreferences.Editor editor = prefs.edit();
}
