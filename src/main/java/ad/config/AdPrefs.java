package ad.config;

import android.content.SharedPreferences;

/** The ad SDK's preferences (ads.funsdk.AdPrefs), where the ad-data paths (key_ad_ripper_path_config*) are kept. */
public final class AdPrefs {
    public static final SharedPreferences defaultPrefs = ads.funsdk.AdPrefs.INSTANCE.getPrefs().getValue();
    public static final SharedPreferences configPrefs = defaultPrefs;
}
