package ads.tracking;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import adcore.AdCallback;
import ad.loader.RippedAdInfo;
import ad.request.AdRequestConfig.AdRequestInfo;
import ad.sdk.AdLoadContext;
import adinfo.AdInfo2;
import app.subscribe.ui.Logger2;
import meta.AdMeta;

/**
 * Base of one ad unit's loader (the ad.config adapters): keeps the unit's loaded ads with the load
 * record that brought each, the load in flight and the callbacks. Subclasses load (loadAd), show
 * (showAd) and destroy the ads and report each step (AdTracker). As an AdLoader it is one unit of
 * a serial slot (ad.serial.SerialAdLoader).
 */
public abstract class AdapterBase<A> implements AdLoader {
    /** A loaded ad older than this (ms) is not shown any more. */
    public static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    public final AdInfo2 adInfo;
    public final AdRequestInfo requestInfo;
    public final List<AdCallback> callbacks = new ArrayList<>();
    /** The serial slot's callback of this unit, when it runs in one. */
    public ad.serial.AdCallback slotCallback;
    /** Loaded ads not yet shown, oldest first. */
    public final LinkedHashMap<A, AdRecord<A>> loaded = new LinkedHashMap<>();
    /** The load in flight, null when none. */
    public AdRecord<A> current;

    public AdapterBase(AdInfo2 adInfo, AdRequestInfo requestInfo, boolean trackEnabled) {
        this.adInfo = adInfo;
        this.requestInfo = requestInfo;
    }

    public abstract void loadAd(Context context, AdLoadContext loadContext);

    public abstract boolean showAd(Activity activity, ViewGroup container, String sid, Object ad);

    public abstract void destroyAd(Object ad);

    public abstract void onLoadSucceed(A ad, AdRecord<A> record, String... extras);

    /** The loader that reads the creative data out of this unit's ads; none by default. */
    public ad.loader.AdLoader createAdLoader(AdRequestInfo info) {
        return null;
    }

    /** Show price of the ad; the unit's floor price by default. */
    public double getPrice(Object ad) {
        return requestInfo.price;
    }

    /** Tells the ad's network the auction result; nothing to tell by default. */
    public void reportBid(Object ad, String adnName, double winPrice, double loserBid, boolean notify, int lossReason) {
    }

    /** A load id made of the unit id and seed (the load's start time). */
    public String buildTid(String seed) {
        return requestInfo.pid + "_" + seed;
    }

    public void onLoadStart(AdLoadContext context) {
        current = new AdRecord<>(new LoadToken(UUID.randomUUID().toString(), adInfo == null ? 0 : adInfo.type));
    }

    public void onLoadError(int code, String reason) {
        recordError(code, reason, null);
        synchronized (callbacks) {
            for (AdCallback callback : callbacks) {
                callback.onError();
            }
        }
        if (slotCallback != null) {
            slotCallback.onBidLoss(code, reason);
        }
    }

    /** An ad of the load in flight arrived: it joins the loaded ads, its data is read, success is reported. */
    public final void onAdLoaded(A ad, String tid) {
        AdRecord<A> record = current != null ? current : new AdRecord<>(new LoadToken(tid, adInfo == null ? 0 : adInfo.type));
        record.ad = ad;
        loaded.put(ad, record);
        try {
            ad.loader.AdLoader reader = createAdLoader(requestInfo);
            RippedAdInfo info = reader == null ? null : reader.parseAd(ad);
            if (info != null) {
                AdInfos.put(ad, new AdMeta(info));
            }
        } catch (Throwable e) {
            Logger2.debug("ad data not read: " + e);
        }
        onLoadSucceed(ad, record, tid);
    }

    public final boolean isLoaded() {
        return !loaded.isEmpty();
    }

    /** The oldest loaded ad, null when none. */
    public final A firstLoaded() {
        return loaded.isEmpty() ? null : loaded.keySet().iterator().next();
    }

    /** The load in flight is over. */
    public void finish() {
        current = null;
    }

    /** The ad is shown: it leaves the loaded ads. */
    public void show(A ad) {
        loaded.remove(ad);
    }

    public AdRecord<A> currentRecord() {
        return current;
    }

    public AdRecord<A> recordOf(A ad) {
        AdRecord<A> record = loaded.get(ad);
        return record != null ? record : current;
    }

    public static LoadToken tokenOf(AdRecord<?> record) {
        return record != null ? record.token : new LoadToken("", 0);
    }

    public final LoadToken tokenFor(Object ad, AdRecord<?> record) {
        return tokenOf(record != null ? record : loaded.get(ad));
    }

    public static long startTimeOf(AdRecord<?> record) {
        return record != null ? record.startedAt : 0L;
    }

    public void recordError(int code, String error, Map extras) {
        Logger2.debug("ad error " + code + " " + error + " " + (extras == null ? "" : extras));
    }

    /** Writes the ad's own values (its price) into the event parameters. */
    public void addExtras(Map params, Object ad) {
        params.put("price", getPrice(ad));
    }

    /** Writes the unit's type and the ad's values into the event parameters. */
    public void fillExtras(Map params, Object ad) {
        params.put("type", requestInfo.type);
        addExtras(params, ad);
    }

    // ---- the unit as a serial slot drives it (ads.tracking.AdLoader) ----

    @Override
    public AdRequestInfo getInfo() {
        return requestInfo;
    }

    @Override
    public AdInfo2 getAdType() {
        return adInfo;
    }

    @Override
    public boolean isExpired() {
        A ad = firstLoaded();
        AdRecord<A> record = ad == null ? null : loaded.get(ad);
        return record != null && android.os.SystemClock.elapsedRealtime() - record.startedAt > EXPIRE_MILLIS;
    }

    @Override
    public double getPrice() {
        A ad = firstLoaded();
        return ad == null ? 0 : getPrice(ad);
    }

    /** Nothing to ready before a load or a bid here. */
    @Override
    public void prepare() {
    }

    @Override
    public void prepareBid() {
    }

    @Override
    public void load(Context context, AdLoadContext params, String session) {
        loadAd(context, params);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container, String sid, String session) {
        A ad = firstLoaded();
        return ad != null && showAd(activity, container, sid, ad);
    }

    @Override
    public void onAuctionResult(String winner, double price, double secondPrice, int code) {
        A ad = firstLoaded();
        if (ad != null) {
            reportBid(ad, winner, price, secondPrice, code == 1, code);
        }
    }

    @Override
    public void destroy() {
        for (A ad : new ArrayList<>(loaded.keySet())) {
            destroyAd(ad);
        }
        loaded.clear();
    }

    /** The slot's unit callback hears this unit's load result and its ads' shows, clicks and rewards. */
    @Override
    public void setCallback(final ad.serial.AdCallback callback) {
        slotCallback = callback;
        synchronized (callbacks) {
            callbacks.add(new AdCallback() {
                @Override
                public void onAdLoaded() {
                    callback.onAdReady();
                }

                /** Told with its code by onLoadError. */
                @Override
                public void onError() {
                }

                @Override
                public void onShow(String key, Map params) {
                    callback.onAdExpose(params == null ? new HashMap<>() : params);
                }

                @Override
                public void onClick(String key, Map params) {
                    callback.onAdClick(params == null ? new HashMap<>() : params);
                }

                @Override
                public void onReward(int times, Map extras, boolean directShow) {
                    callback.onAdResult(0, extras, false);
                }

                @Override
                public void onVideoSkip(Map params) {
                    callback.onAdResult(0, params == null ? new HashMap<>() : params, true);
                }

                @Override
                public void onVideoComplete(Map params) {
                }
            });
        }
    }
}
