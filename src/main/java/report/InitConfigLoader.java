/*
 * Fetches the SDK's init configuration from /einit and decides from it whether and when AppLog
 * starts. handleResponse parses the data, caches it as JSON under key_init_config, and applies it.
 * loadCached applies a stored copy and returns true only when none exists, which tells
 * runWhenReady to start fetching. applyInitConfig checks the appLogEnabled switch and then
 * branches on jkey.
 */
package report;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.ReportLog;

public final class InitConfigLoader extends ConfigLoader {

    /**
     * Single shared loader, whose pendingTask and main-thread handler carry the retry state.
     */
    public static final InitConfigLoader INSTANCE = new InitConfigLoader();

    @Override
    @NonNull
    public final String getUrl() {
        return AppConfig.getBaseUrl() + "/einit";
    }

    @NonNull
    @Override
    public final String getName() {
        return "InitConfigLoader";
    }

    @Override
    public final boolean handleResponse(@NonNull JSONObject data) {
        InitConfig2 initConfig = InitConfig2.fromJson(data);
        // The fields are serialized again rather than storing the raw reply, so only the twelve
        // known keys are cached. org.json's put removes a key whose value is null, so null fields
        // are left out.
        String jsonString = null;
        try {
            JSONObject json = new JSONObject();
            json.put("ma", initConfig.mediaAccount);
            json.put("channel", initConfig.channel);
            json.put("cpid", initConfig.cpId);
            json.put("aid", initConfig.adId);
            json.put("cid", initConfig.cid);
            json.put("promotion_name", initConfig.promotionName);
            json.put("project_name", initConfig.projectName);
            json.put("ad_cpname", initConfig.adCpName);
            json.put("ad_aname", initConfig.adAName);
            json.put("content", initConfig.content);
            json.put("jkey", initConfig.jkey);
            json.put("jappkey", initConfig.jappKey);
            jsonString = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A serialization error leaves jsonString null and skips caching, but the config is still
        // applied and counted as a success.
        if (!TextUtils.isEmpty(jsonString)) {
            SdkStore.getPrefs().edit().putString("key_init_config", jsonString).apply();
        }
        Log.d("XHReportSdk", "初始化策略拉取成功");
        applyInitConfig(initConfig);
        // The result is always true, so a reply that reaches this method never triggers retryLoad.
        return true;
    }

    @Override
    public final boolean loadCached() {
        InitConfig2 initConfig = SdkStore.getInitConfig();
        if (initConfig != null) {
            applyInitConfig(initConfig);
            // false means the cached data was applied and no fetch is started.
            return false;
        } else {
            ReportLog.logReport("XHReportSdk", "InitConfigLoader 数据为空，需尝试拉取");
            return true;
        }
    }

    public static void applyInitConfig(InitConfig2 initConfig2) {
        SdkConfig sdkConfig = AppConfig.sdkConfig;
        // The branches are checked in order. AppLog turned off, or a missing SdkConfig, ignores
        // jkey. An empty jkey starts polling through AppLogLoader, and "0" does nothing. A jkey
        // whose event SdkStore has already seen starts AppLog with jappKey. Example: jkey "pay"
        // with no recorded event only logs and waits.
        if (sdkConfig == null || !sdkConfig.appLogEnabled) {
            ReportLog.logReport("XHReportSdk", "InitConfigLoader AppLog已禁止，忽略jkey");
        } else if (TextUtils.isEmpty(initConfig2.jkey)) {
            ReportLog.logReport("XHReportSdk", "InitConfigLoader jkey为空，开始轮询AppLog配置");
            AppLogLoader.instance.runWhenReady(0L);
        } else if ("0".equals(initConfig2.jkey)) {
            ReportLog.logReport("XHReportSdk", "InitConfigLoader jkey=0，无需初始化AppLog，无需轮询");
        } else if (SdkStore.hasEventOccurred(initConfig2.jkey)) {
            ReportLog.logReport("XHReportSdk", "InitConfigLoader jkey=" + initConfig2.jkey + "，且事件已经发生，开始初始化AppLog");
            AppLogLoader.instance.startAppLog(initConfig2.jappKey);
        } else {
            ReportLog.logReport("XHReportSdk", "InitConfigLoader jkey=" + initConfig2.jkey + "，等待事件发生");
        }
    }
}
