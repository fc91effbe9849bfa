package report;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The report SDK's preferences: retry counts ("key_event_count_" + name), request and event times
 * ("key_event_time_" + name) and the cached init and ibu configs.
 */
public final class SdkStore {
    private static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = AppConfig.context.getSharedPreferences("xh_report_sdk", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static SharedPreferences preferences() {
        return getPreferences();
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }

    public static int getRetryCount(String name) {
        return getPreferences().getInt("key_event_count_" + name, 0);
    }

    public static void saveRequestTime(String name, long time) {
        getPreferences().edit().putLong("key_event_time_" + name, time).apply();
    }

    public static boolean hasEventOccurred(String key) {
        return getPreferences().getLong("key_event_time_" + key, 0) > 0;
    }

    public static InitConfig2 getInitConfig() {
        JSONObject json = readJson("key_init_config");
        return json == null ? null : InitConfig2.fromJson(json);
    }

    /** Null until /ibu answered; then whether the user is an ibu ("iss" = 1). */
    public static Boolean getIbuResult() {
        JSONObject json = readJson("key_ibu_config");
        return json == null ? null : json.optInt("iss", 0) == 1;
    }

    /** The stored ibu "iss" value as a counter, null until /ibu answered. */
    public static CountHolder getCounter() {
        JSONObject json = readJson("key_ibu_config");
        if (json == null) {
            return null;
        }
        CountHolder holder = new CountHolder();
        holder.count = json.optInt("iss", 0);
        return holder;
    }

    /** How the user came: type 1 when the init config names an ad (paid acquisition), else 0. */
    public static Entry getEntry() {
        InitConfig2 config = getInitConfig();
        if (config == null) {
            return null;
        }
        boolean fromAd = config.adId != null && !config.adId.isEmpty();
        return new Entry(fromAd ? 1 : 0);
    }

    private static JSONObject readJson(String key) {
        String value = getPreferences().getString(key, null);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public static final class Entry {
        public final int type;

        public Entry(int type) {
            this.type = type;
        }
    }
}
