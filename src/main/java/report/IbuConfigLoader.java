/*
 * Loader for the /ibu endpoint. loadCached asks for a fetch only when sdkConfig has ibuEnabled and
 * SdkStore holds no stored result. handleResponse accepts a reply only when result is 1, storing
 * result and iss under key_ibu_config, optionally starting anti-fraud init and reporting an
 * xh_is_ibu event.
 */
package report;

import android.util.Log;

import androidx.annotation.NonNull;

import com.base.subscribe.InitListener;
import com.base.subscribe.SubInitManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.ReportLog;

/**
 * <pre>
 * {result: 1,iss: 1}
 * </pre>
 */
public final class IbuConfigLoader extends ConfigLoader {

    public static final IbuConfigLoader instance = new IbuConfigLoader();

    @NonNull
    @Override
    public final String getName() {
        return "IbuConfigLoader";
    }

    @NonNull
    @Override
    public final String getUrl() {
        return AppConfig.getBaseUrl() + "/ibu";
    }

    @Override
    public final boolean loadCached() {
        SdkConfig config = AppConfig.sdkConfig;
        // A null sdkConfig counts as disabled, so nothing is fetched before config exists.
        boolean enabled = config != null && config.ibuEnabled;
        if (!enabled) {
            return false;
        }
        Boolean isIbu = SdkStore.getIbuResult();
        if (isIbu == null) {
            ReportLog.logReport("XHReportSdk", getName() + " 数据为空，需尝试拉取");
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleResponse(@NonNull JSONObject jsonObject) {
        int initResult = jsonObject.optInt("result", 0);
        int iss = jsonObject.optInt("iss", 0);
        // A missing result reads as 0, so a reply without it is rejected with false and nothing is
        // stored.
        if (initResult != 1) {
            return false;
        }
        Log.d("XHReportSdk", "ibu结果拉取成功");
        //存本地
        JSONObject jsonToken = null;
        try {
            jsonToken = new JSONObject();
            jsonToken.put("result", initResult);
            jsonToken.put("iss", iss);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonToken = null;
        }
        if (jsonToken != null) {
            // Only result and iss are persisted; other reply fields are dropped.
            SdkStore.getPreferences().edit().putString("key_ibu_config", jsonToken.toString()).apply();
        }
        SdkConfig config = AppConfig.sdkConfig;
        // Any non-null subscription setting enables the anti-fraud hook; a missing listener skips
        // it silently.
        boolean enabledSubscription = (config != null ? config.subscription : null) != null;
        if (enabledSubscription) {
            InitListener subInitListener = SubInitManager.INSTANCE.getInitListener();
            if (subInitListener != null) {
                subInitListener.initAntiFraud();
            }
        }
        AppConfig.reportEvent("xh_is_ibu", null, false);
        return true;
    }

}
