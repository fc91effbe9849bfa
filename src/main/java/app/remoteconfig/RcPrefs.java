/*
 * Stores per-source and per-ad thresholds in a private preferences file. saveThresholds replaces
 * the whole file from a pulled thr array, the getters read counts back with 0 when a key is
 * absent, and scheduleNextDay times the midnight wipe done by DailyClearTask. Per-ad keys are a
 * prefix, "||" and H5Detector.join of source and ad id; per-source keys are "ssp||" plus the
 * source.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import h5.H5Detector;
import ads.funsdk.AdSdk;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.subscribe.ui.Logger2;

/**
 * 存储一些阈值数据到shared pref中
 */
public final class RcPrefs {

    public static final SharedPreferences prefs = AdSdk.INSTANCE.getContext().getSharedPreferences("m_p_rc_hty", Context.MODE_PRIVATE);
    static final String KEY_PREF_T = "k_pref_t";

    public static String buildKey(String prefix, String source, String adId) {
        return String.format("%s||%s", prefix, H5Detector.join(source, adId));
    }

    /**
     * 获取广告平台次数
     * @param source    广告平台
     * @return          广告平台次数
     */
    public static int getSspCount(String source) {
        // Same key format that saveThresholds writes for the per-source sum of as values.
        String key = String.format("ssp||%s", source);
        return prefs.getInt(key, 0);
    }

    /**
     * 获取广告计数
     * @param source    广告平台
     * @param adId      广告id
     * @return          广告次数
     */
    public static int getAidCount(String source, String adId) {
        // Reads the as value stored for this ad.
        String key = RcPrefs.buildKey("aid", source, adId);
        return prefs.getInt(key, 0);
    }

    /**
     * 调度到次日零点的清理任务
     * @param handler   Handler
     * @param task      清理任务
     */
    public static void scheduleNextDay(Handler handler, Runnable task) {
        long now = System.currentTimeMillis();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(now);
        // The default Calendar is lenient, so adding a day on the year's last day rolls into the
        // next year.
        next.set(Calendar.DAY_OF_YEAR, next.get(Calendar.DAY_OF_YEAR) + 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        // Milliseconds stay as they were in now: at 23:30:00.250 the target is 00:00:00.250 and
        // the delay is exactly 1,800,000 ms.
        long clearDelay = next.getTimeInMillis() - now;
        Logger2.log("schedule clear data delay:%ds", clearDelay / 1000);
        handler.postDelayed(task, clearDelay);
    }

    /**
     * 保存预置阈值
     * @param thrJson   json对象
     */
    public static void saveThresholds(JSONObject thrJson) {
        if (thrJson == null) {
            return;
        }
        try {
            JSONArray thr = thrJson.getJSONArray("thr");
            Map<String, Integer> sspCounts = new HashMap<>();
            SharedPreferences.Editor editor = prefs.edit();
            // 开始保存数据
            editor.clear().putLong(KEY_PREF_T, System.currentTimeMillis());
            for (int i = 0; i < thr.length(); i++) {
                JSONObject obj = thr.getJSONObject(i);
                String source = obj.getString("src");
                String adId = obj.getString("aid");
                int adShCount = obj.getInt("as");
                int webShCount = obj.getInt("h5s");
                int clkCount = obj.getInt("cli");
                boolean fmBlock = obj.getInt("block") == 1;
                String sspKey = String.format("ssp||%s", source);
                String adKey = RcPrefs.buildKey("aid", source, adId);
                String webShKey = RcPrefs.buildKey("webSh", source, adId);
                String clkKey = RcPrefs.buildKey("clk", source, adId);
                String fmBlockKey = RcPrefs.buildKey("fb", source, adId);
                editor.putInt(adKey, adShCount)
                        .putInt(webShKey, webShCount)
                        .putInt(clkKey, clkCount)
                        .putBoolean(fmBlockKey, fmBlock);
                // 按广告平台累计次数
                Integer sum = sspCounts.get(sspKey);
                // Sums as per source: entries for A with 3 and A with 5 give ssp||A = 8. A
                // repeated source and ad id overwrites its per-ad keys, but both entries add to
                // the sum.
                sspCounts.put(sspKey, sum == null ? adShCount : (sum + adShCount));
            }
            for (Map.Entry<String, Integer> entry : sspCounts.entrySet()) {
                editor.putInt(entry.getKey(), entry.getValue());
            }
            editor.apply();
        } catch (JSONException e) {
            Logger2.logError(e);
        }
    }
}
