/*
 * Picks an ad policy for each ad id and source. Type-6 ads that have a remote-config format or
 * delivery rule get a RateLimitPolicy, cached until the config changes. All other ads get a
 * NoLimitPolicy, cached for the life of the instance. init must run after callback is set. It
 * clears preferences saved on an earlier day, registers a ConfigObserver, loads the saved config
 * JSON, then schedules the next config message. ConfigObserver swaps config and empties
 * sessionCache under mConfigLock, so policies are rebuilt from the new config.
 */
package com.weldanex.plugin.rc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.GuardedBy;

import h5.H5Detector;

import adinfo.AdInfo2;

import java.util.Calendar;
import java.util.HashMap;

import app.dravovex.NoLimitPolicy;
import app.dravovex.RateLimitPolicy;

import policy.AdPolicy;
import policy.AutoRenewalCallback;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

import app.remoteconfig.DailyClearTask;
import app.remoteconfig.MainPrefs;
import app.remoteconfig.RcManager;
import app.remoteconfig.RcPrefs;
import app.remoteconfig.RemoteConfig;

public class RC implements AutoRenewalCallback {

    /**
     * Must be set before init, which throws otherwise; it is passed into every RateLimitPolicy.
     */
    public static RCCallback callback;

    @GuardedBy("mConfigLock")
    public RemoteConfig config;
    public final Object mConfigLock = new Object();

    @GuardedBy("mConfigLock")
    public final HashMap<String, AdPolicy> sessionCache = new HashMap<>();
    /**
     * Guarded by this instance's monitor through getOrCreateResult rather than by mConfigLock;
     * nothing here ever clears it.
     */
    public final HashMap<String, NoLimitPolicy> resultCache = new HashMap<>();

    @Override
    public final AdPolicy getFetcher(String source, AdInfo2 adInfo2) {
        // Only type 6 consults the remote config; every other type gets the unlimited policy at
        // once.
        if (6 != adInfo2.type) {
            return getOrCreateResult(adInfo2.id, source);
        }
        synchronized (mConfigLock) {
            if (null == config) {
                return getOrCreateResult(adInfo2.id, source);
            }

            String adDockId = adInfo2.id;
            RemoteConfig.SourceConfig srcCfg = config.sources.get(adDockId);
            RemoteConfig.FormatConfig formatCfg = null == srcCfg ? null : srcCfg.formats.get(source);
            // The source's default format is used only when the source exists but has no entry for
            // this format.
            if (null == formatCfg && null != srcCfg) {
                formatCfg = srcCfg.defaultFormat;
            }

            RemoteConfig.DeliveryRule rule = config.deliveryRules.get(H5Detector.join(adDockId, source));
            if (null == formatCfg && null == rule) {
                return getOrCreateResult(adDockId, source);
            }

            final String key = H5Detector.join(adDockId, source);
            AdPolicy cb = sessionCache.get(key);
            if (null != cb) {
                return cb;
            }

            // The rule count is turned into milliseconds, e.g. a count of 30 gives 30000; with no
            // rule the value is 0.
            cb = new RateLimitPolicy(adDockId, source, formatCfg, (rule == null ? 0 : rule.count * 1000L), callback);
            sessionCache.put(key, cb);
            return cb;
        }
    }

    /**
     * getFetcher calls this while holding mConfigLock, so the lock order is mConfigLock first,
     * then this monitor.
     */
    public final synchronized NoLimitPolicy getOrCreateResult(String adDockId, String source) {
        final String key = H5Detector.join(adDockId, source);
        NoLimitPolicy cb = resultCache.get(key);
        if (cb == null) {
            cb = new NoLimitPolicy(adDockId, source);
            resultCache.put(key, cb);
        }
        return cb;
    }

    @Override
    public final void init(final Context context) {
        if (null == callback) {
            throw new RuntimeException("Please call RC.setRCCallback(RCCallback) before FunAdSdk.init");
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        SharedPreferences rcPrefs = RcPrefs.prefs;
        long lastClearTime = rcPrefs.getLong("k_pref_t", 0L);
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // A missing timestamp reads as 0, the epoch date, which never matches today, so the first
        // run always clears.
        calendar.setTimeInMillis(lastClearTime);
        int lastYear = calendar.get(Calendar.YEAR);
        int lastDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(now);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // These preferences are kept for the current day only
        if (!(lastYear == year && lastDay == day)) {
            SharedPreferences.Editor editor = rcPrefs.edit();
            editor.clear().putLong("k_pref_t", System.currentTimeMillis());
            editor.apply();
        }
        RcPrefs.scheduleNextDay(handler, new DailyClearTask(handler));

        RcManager.listener = new ConfigObserver(this);
        SharedPreferences mainPrefs = MainPrefs.prefs;
        RcManager.paused = mainPrefs.getBoolean("k_pl_h", true);

        RemoteConfig rc = null;
        String rcCfg = mainPrefs.getString("k_rc_cfg", null);
        if (null != rcCfg) {
            try {
                rc = new RemoteConfig(new JSONObject(rcCfg));
            } catch (JSONException e) {
                Logger2.error(e);
                // Drops the unreadable JSON so later launches don't fail on it again.
                MainPrefs.prefs.edit().remove("k_rc_cfg").apply();
            }
        }
        if (null != rc) {
            RcManager.config = rc;
            RcManager.enableIfReady();
            ConfigObserver observer = RcManager.listener;
            synchronized (observer.rc.mConfigLock) {
                observer.rc.config = rc;
            }
        }

        long interval;
        if (null == RcManager.config) {
            // 15 minutes
            interval = 900000L;
        } else {
            // Turns minutes into milliseconds, e.g. 30 minutes gives 1800000.
            interval = RcManager.config.internalMinutes * 60 * 1000L;
        }
        long lastFetchTime = MainPrefs.prefs.getLong("k_cfg_lst_pt", 0L);
        long timespan = System.currentTimeMillis() - lastFetchTime;
        // E.g. with interval 900000 and the last fetch 300000 ms ago, the delay is 600000. A
        // negative span, from a clock moved back, or one past the interval gives 0, so the message
        // is sent at once.
        long delayMillis = timespan >= 0L && timespan < interval ? interval - timespan : 0L;

        Handler configHandler = RcManager.handler;
        configHandler.sendMessageDelayed(configHandler.obtainMessage(101), delayMillis);
        // Message 100 goes out at once only while paused, which is the default when no flag is
        // stored.
        if (RcManager.paused) {
            configHandler.sendEmptyMessage(100);
        }
    }

}
