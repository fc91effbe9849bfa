package stats;

import android.os.SystemClock;
import android.util.Pair;

import java.util.HashMap;
import java.util.List;

import ads.tracking.LoadToken;
import geo.ReportManager;
import meta.AdMeta;

/**
 * The event tracker of one ad unit (ads.tracking.AdTracker.tracker): each event goes to the report
 * SDK as "ad_<event>" with the unit id, its type and network app id, the load's request id, the
 * time since the load started and the caller's key/value arguments.
 */
public class AdLoader<A> {
    public final String pid;
    public final String type;
    public final String appId;
    /** Names this unit in the touch statistics. */
    public final String key;

    public AdLoader(String pid, String type, String appId) {
        this.pid = pid;
        this.type = type;
        this.appId = appId;
        this.key = type + "_" + pid;
    }

    public static Object[] concat(Object[] first, Object[] second) {
        Object[] all = new Object[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /** ["tid", tid], or none for an empty tid. */
    public static Object[] tidArgs(String tid) {
        return tid == null || tid.isEmpty() ? new Object[0] : new Object[]{"tid", tid};
    }

    public static Object[] metaArgs(AdMeta meta) {
        if (meta.info == null) {
            return new Object[0];
        }
        return new Object[]{"title", meta.info.title, "app", meta.info.appName, "pkg", meta.info.pkgName};
    }

    /** Extra key/value pairs of the ad (the network it came from, ...); none by default. */
    public List<Pair<String, String>> extraPairs(A ad) {
        return null;
    }

    public void track(A ad, String event, long startedAt, LoadToken token, Object... args) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid);
        params.put("type", String.valueOf(type));
        params.put("appid", String.valueOf(appId));
        if (token != null) {
            params.put("rid", token.requestId);
        }
        if (startedAt > 0) {
            params.put("dur", String.valueOf(SystemClock.elapsedRealtime() - startedAt));
        }
        List<Pair<String, String>> pairs = ad == null ? null : extraPairs(ad);
        if (pairs != null) {
            for (Pair<String, String> pair : pairs) {
                params.put(pair.first, pair.second);
            }
        }
        for (int i = 0; i + 1 < args.length; i += 2) {
            params.put(String.valueOf(args[i]), String.valueOf(args[i + 1]));
        }
        ReportManager.onEvent("ad_" + event, params, 2);
    }

    /** An event that may be a repeat: valid is false for a repeat (the show/click was reported before). */
    public void trackValid(A ad, boolean repeated, String event, long startedAt, LoadToken token, Object... args) {
        track(ad, event, startedAt, token, concat(new Object[]{"valid", !repeated}, args));
    }

    public void trackError(A ad, Object error, long startedAt, LoadToken token, String tid) {
        track(ad, "sh_failed", startedAt, token, "err", error, "tid", tid);
    }

    public void trackBid(A ad, long startedAt, LoadToken token, String tid) {
        track(ad, "bid", startedAt, token, "tid", tid);
    }
}
