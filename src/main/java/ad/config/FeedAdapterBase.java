package ad.config;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.request.AdRequestConfig;
import ad.sdk.AdLoadContext;
import adinfo.AdInfo2;
import ads.tracking.AdTracker;

/**
 * Base of the full-screen video adapters: like BaseFeedProvider, each load gets a tid, is reported
 * and runs through the SDK's TTAdNative (doLoad); the adapter shows (show) and reads (createLoader)
 * its ads under its own names.
 */
public abstract class FeedAdapterBase extends AdTracker<FullScreenAdHolder> {
    public TTAdNative adNative;

    public FeedAdapterBase(AdInfo2 adInfo2, AdRequestConfig.AdRequestInfo adRequestInfo, boolean z, boolean z2) {
        super(adInfo2, adRequestInfo, true, z, z2);
    }

    public abstract void doLoad(Context context, AdLoadContext loadContext, String tid);

    public abstract boolean show(Activity activity, ViewGroup container, String sid, Object holder);

    public abstract ad.loader.AdLoader createLoader(AdRequestConfig.AdRequestInfo info);

    @Override
    public void loadAd(Context context, AdLoadContext loadContext) {
        String tid = buildTid(String.valueOf(System.currentTimeMillis()));
        reportLoadStartWithTid(loadContext, tid);
        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
        }
        doLoad(context, loadContext, tid);
    }

    @Override
    public final boolean showAd(Activity activity, ViewGroup container, String sid, Object ad) {
        return show(activity, container, sid, ad);
    }

    @Override
    public final ad.loader.AdLoader createAdLoader(AdRequestConfig.AdRequestInfo info) {
        return createLoader(info);
    }

    /** eCPM of the winning candidate, per show (the SDK gives it x100). */
    @Override
    public double getPrice(Object ad) {
        return ((FullScreenAdHolder) ad).ecpm / 100.0;
    }

    public final void onAdLoadFailed(int code, String message, String tid) {
        reportLoadErrorWithTid(code, message, tid);
    }

    /** The show of the ad starts (reported with its load's tid). */
    public final void bindTid(FullScreenAdHolder holder, String tid) {
        reportShowStart(holder, tid);
    }

    /** The ad was closed: it is used up; the serial slot hears it. */
    public final void reportTid(FullScreenAdHolder holder, String tid) {
        show(holder);
        tracker.track(holder, "close", startTimeOf(recordOf(holder)), tokenFor(holder, recordOf(holder)), "tid", tid);
        if (slotCallback != null) {
            slotCallback.onAdClosed();
        }
    }
}
