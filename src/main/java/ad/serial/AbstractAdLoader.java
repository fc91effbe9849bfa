package ad.serial;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.activity.result.CallbackRunner;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import ad.core.BidInfo;
import ad.sdk.AdLoadContext;
import adcore.AdLogger;
import ads.tracking.AdLoader;
import geo.ReportManager;

/**
 * Base of a slot loader: one load at a time (loadTask, made by newLoadHandler), whose listener
 * hears loaded or error once; show goes through the current load.
 */
public abstract class AbstractAdLoader {
    public LoadTask loadTask;

    public abstract LoadTask newLoadHandler();

    /** Destroys the loaded bids but the unit's. */
    public abstract void destroyBidsExcept(String unitId);

    public abstract ArrayList<BidInfo> collectBidInfos();

    public abstract boolean isReady();

    /**
     * Starts a load of the slot, dropping the load before (an ad being shown keeps its show
     * listener); listener hears the result.
     */
    public final synchronized void load(Context context, AdLoadContext params, adcore.AdCallback listener) {
        if (loadTask != null) {
            loadTask.release();
        }
        LoadTask task = newLoadHandler();
        task.listener = listener;
        loadTask = task;
        task.start(context, params);
    }

    /** Shows a loaded ad of the slot; reporter hears its show events. */
    public final boolean show(Activity activity, ViewGroup container, AdLogger reporter) {
        LoadTask task = loadTask;
        return task != null && task.show(activity, container, reporter);
    }

    public void release() {
        LoadTask task = loadTask;
        loadTask = null;
        if (task != null) {
            task.release();
        }
    }

    /**
     * Shows the highest-priced loaded ad of the bid and serial units (callback shows one); after a
     * show the other bids are destroyed. The callback's result, null when nothing was shown.
     */
    public final Object pickAndShow(List<AdLoader> bidLoaders, List<AdLoader> loaders, CallbackRunner callback, String sid) {
        ArrayList<AdLoader> ready = new ArrayList<>();
        for (AdLoader loader : bidLoaders) {
            if (loader.isLoaded()) {
                ready.add(loader);
            }
        }
        for (AdLoader loader : loaders) {
            if (loader.isLoaded()) {
                ready.add(loader);
            }
        }
        Collections.sort(ready, new PriceComparator());
        for (AdLoader loader : ready) {
            Object result = callback.run(loader);
            if (result != null) {
                destroyBidsExcept(loader.getInfo().unitId);
                return result;
            }
        }
        return null;
    }

    /** One load of a slot: its session id, listener and event reports. */
    public abstract static class LoadTask {
        public final String sid;
        public final String slotType;
        public final String session;
        public final SlotTracker tracker;
        public adcore.AdCallback listener;

        public LoadTask(String sid, String slotType, String prefix) {
            this.sid = sid;
            this.slotType = slotType;
            this.session = prefix + "_" + UUID.randomUUID();
            this.tracker = new SlotTracker(sid, slotType, session);
        }

        public abstract void release();

        public abstract void start(Context context, AdLoadContext params);

        public abstract boolean show(Activity activity, ViewGroup container, AdLogger reporter);

        /** The load succeeded; the listener hears it once. */
        public final void notifySuccess() {
            adcore.AdCallback callback = listener;
            listener = null;
            tracker.report("ld_succeed");
            if (callback != null) {
                callback.onAdLoaded();
            }
        }

        /** The load failed for reason; the listener hears it once. */
        public final void notifyError(String reason) {
            adcore.AdCallback callback = listener;
            listener = null;
            tracker.report("ld_err", "err", reason);
            if (callback != null) {
                callback.onError();
            }
        }
    }

    /** Event reports of one slot load ("ad_<event>" with sid, slot type, session and key/values). */
    public static final class SlotTracker {
        public final String sid;
        public final String slotType;
        public final String session;

        public SlotTracker(String sid, String slotType, String session) {
            this.sid = sid;
            this.slotType = slotType;
            this.session = session;
        }

        public void report(String event, Object... keysAndValues) {
            HashMap<String, String> params = new HashMap<>();
            params.put("sid", sid);
            params.put("stype", String.valueOf(slotType));
            params.put("session", session);
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                params.put(String.valueOf(keysAndValues[i]), String.valueOf(keysAndValues[i + 1]));
            }
            ReportManager.onEvent("ad_" + event, params, 2);
        }

        /** A unit of a skipped layer, with the layers kept for the slot and how long they are kept. */
        public void reportLayerSkip(JSONArray keptLayers, String unitId, int layer, String platform, int ttl) {
            report("ld_layer_skip", "aid", unitId, "c_layer", layer, "ssp", platform, "ttl", ttl,
                    "layers", keptLayers == null ? "" : keptLayers.toString());
        }
    }
}
