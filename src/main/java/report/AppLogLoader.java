/*
 * Fetches a small remote config (code and jappkey) from the base URL plus /jinit, caches it in
 * SharedPreferences and, when code is 1, initializes the AppLog SDK with that key. The constructor
 * probes whether the AppLog and BDConvert classes can be loaded and records the outcome in static
 * flags that isAppLogReady reads. loadCached acts on the stored copy and returns true only when a
 * fetch is still needed. handleResponse stores each fresh response under the same key and acts on
 * it. retryLoad schedules the next attempt with a growing delay, and startAppLog first cancels any
 * pending attempts.
 */
package report;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.ReportLog;

/**
 * <pre>
 * data class: {
 *   "jappkey": 'YOUR_APP_KEY',
 *   "code": 1,
 * }
 * </pre>
 */
public final class AppLogLoader extends ConfigLoader {

    /**
     * Shared instance; building it runs the class probes below, and any further construction
     * re-runs them and overwrites both static flags.
     */
    public static final AppLogLoader instance = new AppLogLoader();

    public static boolean appLogAvailable;
    public static boolean bdConvertAvailable;

    public AppLogLoader() {
        try {
            Class.forName("com.bytedance.applog.AppLog");
            appLogAvailable = true;
        } catch (Throwable throwable) {
            Log.d("XHReportSdk", "AppLog not implementation.");
            appLogAvailable = false;
        }
        try {
            // touching the singleton fails when the BDConvert SDK is missing
            BDConvert convert = BDConvert.INSTANCE;
            bdConvertAvailable = true;
        } catch (Throwable throwable) {
            Log.d("XHReportSdk", "BDConvert not implementation.\n" + Log.getStackTraceString(throwable));
            bdConvertAvailable = false;
        }
    }

    @NonNull
    @Override
    public final String getName() {
        return "AppLogLoader";
    }

    @NonNull
    @Override
    public final String getUrl() {
        return AppConfig.getBaseUrl() + "/jinit";
    }

    @Override
    public final boolean loadCached() {
        AppLogConfig config = null;
        SharedPreferences preferences = SdkStore.getPreferences();
        String json = preferences.getString("key_applog_config", null);
        // A missing, empty or unparsable cached string leaves config null, so the method asks for
        // a fetch instead of failing.
        if (!TextUtils.isEmpty(json)) {
            try {
                config = AppLogConfig.parse(new JSONObject(json));
            } catch (JSONException ignore) {
            }
        }
        if (config == null) {
            ReportLog.logReport("XHReportSdk", getName() + " 数据为空，需尝试拉取");
            return true;
        }
        if (config.code == 0) {
            ReportLog.logReport("XHReportSdk", getName() + " code=0，无需初始化AppLog，无需轮询");
            return false;
        }
        if (config.code == 1) {
            ReportLog.logReport("XHReportSdk", getName() + " code=1，开始初始化AppLog");
            startAppLog(config.appKey);
            return false;
        }
        if (config.code == 2) {
            ReportLog.logReport("XHReportSdk", getName() + " code=2，继续轮询");
            return true;
        }
        // Any other code, including -1 from a cache without a code, ends polling without starting
        // AppLog.
        return false;
    }

    @Override
    public final void retryLoad(boolean fast) {
        long lastRequestSuccessTime = SdkStore.getPreferences().getLong("key_event_time_AppLogLoader", 0);
        long lastXhAlive = SdkStore.getPreferences().getLong("key_event_time_xh_alive", 0);
        // Both timestamps read as 0 until stored, so the 48-hour cutoff is skipped until each has
        // been recorded once.
        if (lastRequestSuccessTime > 0 && lastXhAlive > 0) {
            long diffXhAlive = Math.abs(System.currentTimeMillis() - lastXhAlive);
            // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which fits int arithmetic; Math.abs makes
            // a clock set backwards count the same as elapsed time.
            long expiredTime = 2 * 24 * 60 * 60 * 1000;
            if (diffXhAlive > expiredTime) {
                ReportLog.logReport("XHReportSdk", AppLogLoader.this.getName() + " retry load：距离xh_alive超过48小时，后续不会再重试");
                return;
            }
        }
        int tryCount = SdkStore.getRetryCount("AppLogLoader");
        if (tryCount >= 200) {
            ReportLog.logReport("XHReportSdk", getName() + " retry load：重试次数已经用尽，后续不会再重试");
            return;
        }
        long delay = 0;
        // Backoff by count: 0-2 tries wait 1 s, 3-4 wait 3 s, 5-9 wait 10 s, 10-19 wait 15 s,
        // 20-29 wait 60 s, then 2 minutes; e.g. tryCount 7 waits 10 s, while a fast retry keeps
        // delay 0.
        if (!fast) {
            if (tryCount < 3) {
                delay = 1000;
            } else if (tryCount < 5) {
                delay = 3 * 1000;
            } else if (tryCount < 10) {
                delay = 10 * 1000;
            } else if (tryCount < 20) {
                delay = 15 * 1000;
            } else if (tryCount < 30) {
                delay = 60 * 1000;
            } else {
                delay = 2 * 60 * 1000;
            }
        }
        ReportLog.logReport("XHReportSdk", getName() + " retry load：已重试 " + tryCount + " 次，" + (delay / 1000) + " 秒后重试");
        // A fast retry calls retry directly on the calling thread; otherwise DelayedRetryTask is
        // posted and later either retries or parks itself until ConfigLoader.enabled is set.
        if (fast) {
            retry(tryCount);
        } else {
            mainHandler.postDelayed(new DelayedRetryTask(AppLogLoader.this, tryCount), delay);
        }
    }

    @Override
    public final boolean handleResponse(@NonNull JSONObject jsonObject) {
        // parse does not throw on missing fields: a missing code becomes -1 and a missing jappkey
        // null.
        AppLogConfig config = AppLogConfig.parse(jsonObject);
        try {
            JSONObject json = new JSONObject();
            // A null appKey makes put drop the key, so the cached copy parses back to a null key
            // as well.
            json.put("jappkey", config.appKey);
            json.put("code", config.code);
            // Kept for loadCached, so later launches act on it without asking again.
            SdkStore.getPreferences().edit().putString("key_applog_config", json.toString()).apply();
        } catch (Exception ignore) {
        }
        // Returns false only for code 2, the case that keeps polling; codes 0, 1 and unknown
        // values return true.
        if (config.code == 2) {
            ReportLog.logReport("XHReportSdk", getName() + " code=2，继续轮询");
            return false;
        } else if (config.code == 1) {
            ReportLog.logReport("XHReportSdk", getName() + " code=1，开始初始化AppLog");
            startAppLog(config.appKey);
        } else {
            ReportLog.logReport("XHReportSdk", getName() + " code=" + config.code + " 不处理");
        }
        return true;
    }

    public final void startAppLog(String appKey) {
        // Clearing the loader's handler drops every pending delayed retry; the clear is posted, so
        // it runs later on AppConfig.mainHandler, even when the checks below fail.
        AppConfig.mainHandler.post(() -> mainHandler.removeCallbacksAndMessages(null));
        if (!isAppLogReady(getName() + ".startAppLog")) {
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            ReportLog.logReport("XHReportSdk", getName() + " appId为空，初始化失败");
            return;
        }
        // An empty configured channel falls back to the build channel read from the app context.
        String channel = AppConfig.getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ReportUtils.getBuildChannel(AppConfig.context);
        }
        final InitConfig config = new InitConfig(appKey, channel);
        config.setUriConfig(0);
        // Device identifiers are chosen one by one: IMEI, MAC and GAID off; ICCID, serial number
        // and operator info on; automatic event tracking off.
        config.setImeiEnable(false);
        config.setMacEnable(false);
        config.setIccIdEnabled(true);
        config.setSerialNumberEnable(true);
        config.setGaidEnabled(false);
        config.setOperatorInfoEnabled(true);
        config.setAutoTrackEnabled(false);
        config.enableDeferredALink();
        config.setLogEnable(AppConfig.isDebug());
        config.setEnablePlay(true);
        AppLog.setEncryptAndCompress(true);
        AppLog.init(AppConfig.context, config);
        AppConfig.reportEvent("applog_init", null, false);
        Log.d("XHReportSdk", getName() + " AppLog初始化完成");
    }

    /**
     * Requires both the AppLog class probe and AppConfig.sdkConfig.appLogEnabled, with a null
     * sdkConfig counting as disabled; each failed condition is logged under WHO separately, so
     * both lines can appear for one call.
     */
    public static boolean isAppLogReady(String WHO) {
        if (!appLogAvailable) {
            ReportLog.logReport(WHO, "AppLog not implementation. ignore");
        }
        boolean enableAppLog = AppConfig.sdkConfig != null && AppConfig.sdkConfig.appLogEnabled;
        if (!enableAppLog) {
            ReportLog.logReport(WHO, "AppLog not enable. ignore");
        }
        return appLogAvailable && enableAppLog;
    }

    public static final class AppLogConfig {
        /**
         * code 字段定义：
         * 0：不进行初始化，轮询结束。
         * 1：返回，进行初始化，轮询结束。
         * 2：继续轮询
         */
        public int code = -1;

        /**
         * AppLog 的 appId
         */
        public String appKey;

        /**
         * A missing or non-numeric code gives -1; a missing or JSON-null jappkey gives null, and
         * any other value gives its string form.
         */
        public static AppLogConfig parse(JSONObject jsonObject) {
            AppLogConfig config = new AppLogConfig();
            config.code = jsonObject.optInt("code", -1);
            config.appKey = jsonObject.isNull("jappkey") ? null : jsonObject.optString("jappkey");
            return config;
        }
    }
}
