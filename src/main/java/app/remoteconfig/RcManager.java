/*
 * Pulls remote data on a dedicated handler thread. Message 100 fetches thresholds and hands them
 * to RcPrefs. Message 101 fetches the config, caches its JSON in MainPrefs and publishes it
 * through the volatile config field. Both run on one looper, so pulls never overlap. A failed pull
 * reposts the same message with a backoff counter in arg1, a successful config pull reposts 101
 * after the config's interval, and either success may call enableIfReady to hand the first config
 * to the listener.
 */
package app.remoteconfig;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.weldanex.plugin.rc.ConfigObserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import net.HttpRequest;
import net.HttpResponse;
import net.RequestParams;
import util.DeviceInfo;
import app.subscribe.ui.Logger2;

/**
 * RcConfig管理
 */
public final class RcManager {

    private static final long INTERNAL_RETRY = 15 * 60 * 1000;
    private static final int RETRY_LIMIT = 3;

    public static final Handler handler;

    public static volatile RemoteConfig config = null;
    /**
     * Must be set before a config arrives, since it is called without a null check.
     */
    public static ConfigObserver listener;

    /**
     * Set once by enableIfReady; after that each new config goes straight to the listener.
     */
    public static boolean enabled = false;
    // 是否暂停
    public static boolean paused = false;

    static {
        HandlerThread handlerThread = new HandlerThread("rcHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    // 拉取预置
                    case 100: {
                        boolean retry = true;
                        HttpResponse response = null;
                        try {
                            // The base address can be overridden by the app.server system
                            // property. An IOException leaves response null, which leads to a
                            // retry.
                            response = new HttpRequest(System.getProperty("app.server", "https://config.example") + "/api/v1/sf/rc", RcManager.buildParams()).execute();
                        } catch (IOException e) {
                            Logger2.logError(e);
                        }
                        if (response != null && response.statusCode == 200) {
                            String body = response.body;
                            try {
                                JSONObject object = new JSONObject(body);
                                object = object.getJSONObject("result");
                                // retry is cleared once the result object is read. saveThresholds
                                // logs its own JSON errors, so a malformed thr array still counts
                                // as success here.
                                RcPrefs.saveThresholds(object);
                                retry = false;
                            } catch (JSONException e) {
                                Logger2.logError(e);
                            }
                        } else {
                            Logger2.warn("Pull ad config failed.");
                        }
                        // 是否需要重试
                        if (retry) {
                            scheduleRetry(msg);
                        } else {
                            // Success lifts the pause, stores false under KEY_PL_H, and enables
                            // the listener if a config is already loaded.
                            paused = false;
                            MainPrefs.prefs.edit().putBoolean(MainPrefs.KEY_PL_H, false).apply();
                            enableIfReady();
                        }
                        break;
                    }

                    // 拉取RcConfig
                    case 101: {
                        HttpResponse response = null;
                        try {
                            response = new HttpRequest(System.getProperty("app.server", "https://config.example") + "/api/v1/sf/cf", RcManager.buildParams()).execute();
                        } catch (IOException e) {
                            Logger2.logError(e);
                        }
                        RemoteConfig newConfig = null;
                        if (response != null && response.statusCode == 200) {
                            String body = response.body;
                            try {
                                JSONObject object = new JSONObject(body);
                                JSONObject message = object.getJSONObject("message");
                                int ret = message.getInt("code");
                                Logger2.log("ret:%d", ret);
                                // Code 201 keeps the current config; if none is loaded yet,
                                // newConfig stays null and a retry follows. Any other code also
                                // retries.
                                if (ret == 201) {
                                    newConfig = RcManager.config;

                                } else if (ret == 200) {
                                    object = object.getJSONObject("result");
                                    // The raw JSON and pull time are saved before parsing, so a
                                    // result that then fails in RemoteConfig is still stored while
                                    // a retry is scheduled.
                                    MainPrefs.prefs.edit()
                                            .putString(MainPrefs.KEY_RC_CONFIG, object.toString())
                                            .putLong(MainPrefs.KEY_CFG_LS_PT, System.currentTimeMillis())
                                            .apply();
                                    newConfig = new RemoteConfig(object);
                                }
                            } catch (JSONException e) {
                                Logger2.logError(e);
                            }
                        } else {
                            Logger2.warn("Pull ad config failed.");
                        }
                        // 是否需要重试
                        if (newConfig == null) {
                            scheduleRetry(msg);
                        } else {
                            try {
                                // This is the same object only after code 201. The break still
                                // runs the finally, so the next periodic pull is posted anyway.
                                if (config == newConfig) {
                                    break;
                                }
                                config = newConfig;
                                // Before enabling, enableIfReady below delivers the first config
                                // instead.
                                if (enabled) {
                                    listener.onChanged(newConfig);
                                }
                                enableIfReady();
                            } finally {
                                // config is non-null here because newConfig was. The next pull
                                // comes after its interval of 15 to 60 minutes, even if the
                                // listener throws.
                                RcManager.handler.sendEmptyMessageDelayed(101, config.internalMinutes * 60 * 1000L);
                            }
                        }
                        break;
                    }
                }
            }

            // Backoff with arg1 as the attempt number: 0 or 1 waits 5 s and passes on 2, 2 waits
            // 10 s and passes on 3, and 3 resets to 0 and waits 15 minutes, or the config interval
            // once a config exists. The cycle then restarts at 5 s.
            public final void scheduleRetry(Message message) {
                int retryCount = message.arg1;
                if (retryCount <= 0) {
                    retryCount = 1;
                }
                long delay = retryCount * 5000L;
                int newRetryCount;
                if (retryCount < RETRY_LIMIT) {
                    newRetryCount = retryCount + 1;
                } else {
                    newRetryCount = 0;
                    delay = RcManager.config == null ? INTERNAL_RETRY : 60 * RcManager.config.internalMinutes * 1000L;
                }
                // The new message has the same what, so the retry re-runs the same pull.
                Message msg = RcManager.handler.obtainMessage(message.what);
                msg.arg1 = newRetryCount;
                RcManager.handler.sendMessageDelayed(msg, delay);
            }
        };
    }

    /**
     * Collects device fields from DeviceInfo plus rcVer into request parameters; rcVer is the
     * loaded config's version, or 0 before any config. A JSONException is swallowed, and whatever
     * fields were copied before it are still sent.
     */
    public static RequestParams buildParams() {
        Map<String, Object> params = new HashMap<>();
        try {
            JSONObject object = new JSONObject();
            DeviceInfo.fill(object);
            object.put("rcVer", config == null ? 0 : config.version);

            for (Iterator<String> iterator = object.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                params.put(key, object.get(key));
            }
        } catch (JSONException e) {
            // nothing
        }
        return new RequestParams(params);
    }

    /**
     * Hands the config to the listener at most once, only with a config and while not paused. Both
     * pulls call it, so whichever completes the conditions triggers it.
     */
    public static void enableIfReady() {
        if (enabled || config == null || paused) {
            return;
        }
        enabled = true;
        listener.onChanged(config);
    }
}
