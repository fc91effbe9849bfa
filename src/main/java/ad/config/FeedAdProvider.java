/*
 * Loads and shows feed ads through the mediation SDK. doLoad builds an AdSlot and hands the
 * results to a FeedLoadListener. showAd either shows the SDK's express view or inflates a
 * NativeAdLayout that matches the ad's image mode and registers a NativeInteractionListener on it.
 * destroyAd releases the SDK ad and drops the holder from adManager. createAdLoader supplies the
 * FirstTypeAdLoader that parses ad content.
 */
package ad.config;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.milavia.ad.sdk.channel.gm.R;

import ad.loader.AdLoader;
import ad.request.AdRequestConfig;
import adinfo.AdInfo2;
import ad.sdk.AdLoadContext;
import ads.funsdk.AdSdk;
import ads.tracking.AdCache;
import app.ui.actions.SizeUtil;
import util.MathUtil;

public final class FeedAdProvider extends BaseFeedProvider {
    /**
     * ExpressRenderListener reports clicks and shows through this cache, and destroyAd removes
     * holders from it.
     */
    public final AdCache<FeedAdHolder, TTNativeAd.AdInteractionListener> adManager;

    public FeedAdProvider(AdInfo2 adInfo2, AdRequestConfig.AdRequestInfo adRequestInfo) {
        super(adInfo2, adRequestInfo, true, false);
        this.adManager = new AdCache<>(this);
    }

    @Override
    public final AdLoader createAdLoader(AdRequestConfig.AdRequestInfo adRequestInfo) {
        return new FirstTypeAdLoader(adRequestInfo);
    }

    @Override
    public final void destroyAd(Object obj) {
        FeedAdHolder holder = (FeedAdHolder) obj;
        Object ad = holder.ad;
        if (ad != null) {
            ((TTFeedAd) ad).destroy();
        }
        // The holder is removed from the cache even when it carries no SDK ad.
        this.adManager.remove(holder);
    }

    @Override
    public final void doLoad(Context context, AdLoadContext adLoadContext, String str) {
        // Only the image size is converted from dp to pixels; the express view size is passed with
        // the unconverted width and height.
        int imageWidth = SizeUtil.dp2px(adLoadContext.width);
        int imageHeight = SizeUtil.dp2px(adLoadContext.height);
        AdSlot build = new AdSlot.Builder().setCodeId(requestInfo.codeId).setSupportDeepLink(true).setImageAcceptedSize(imageWidth, imageHeight).setExpressViewAcceptedSize(adLoadContext.width, adLoadContext.height).setAdCount(MathUtil.clamp(0, 1, 3)).setMediationAdSlot(new MediationAdSlot.Builder().setBidNotify(true).build()).build();
        adNative.loadFeedAd(build, new FeedLoadListener(this, str, adLoadContext));
    }

    @Override
    public final boolean showAd(Activity activity, ViewGroup viewGroup, String str, Object obj) {
        FeedAdHolder holder = (FeedAdHolder) obj;
        // The show start is recorded before any rendering, so an ad that fails to present still
        // has a start report.
        reportShowStart(holder, holder.adId);
        TTNativeAd tTNativeAd = (TTFeedAd) holder.ad;
        if (tTNativeAd.getMediationManager().isExpress()) {
            View adView = tTNativeAd.getAdView();
            if (adView != null) {
                // The ad view is detached from any earlier parent first, because Android rejects
                // adding a view that already has a parent.
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
            }
            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        } else {
            // Pick the native layout that matches the ad's image mode.
            NativeAdLayout nativeAdLayout = null;
            // Image modes map to layouts as follows: 2 small image, 3 large image, 4 image group,
            // 5 and 166 large video, 15 vertical video, 16 vertical image. Any other mode leaves
            // the layout null.
            switch (tTNativeAd.getImageMode()) {
                case 2:
                    nativeAdLayout = (NativeAdLayout) LayoutInflater.from(AdSdk.instance.appContext).inflate(R.layout.fun_gm_ad_native_small_img_view, null);
                    break;
                case 3:
                    nativeAdLayout = (NativeAdLayout) LayoutInflater.from(AdSdk.instance.appContext).inflate(R.layout.fun_gm_ad_native_large_img_view, null);
                    break;
                case 4:
                    nativeAdLayout = (NativeAdLayout) LayoutInflater.from(AdSdk.instance.appContext).inflate(R.layout.fun_gm_ad_native_group_img_view, null);
                    break;
                case 5:
                case 166:
                    nativeAdLayout = (NativeAdLayout) LayoutInflater.from(AdSdk.instance.appContext).inflate(R.layout.fun_gm_ad_native_large_video_view, null);
                    break;
                case 15:
                    nativeAdLayout = (NativeAdLayout) LayoutInflater.from(AdSdk.instance.appContext).inflate(R.layout.fun_gm_ad_native_vertical_video_view, null);
                    break;
                case 16:
                    nativeAdLayout = (NativeAdLayout) LayoutInflater.from(AdSdk.instance.appContext).inflate(R.layout.fun_gm_ad_native_vertical_img_view, null);
                    break;
            }
            if (nativeAdLayout != null) {
                nativeAdLayout.bindAd(tTNativeAd);
            } else {
                // An unsupported image mode is reported as a failed present, and showAd returns
                // false.
                reportFailedWithTid("AdView present failed", holder, holder.adId);
                return false;
            }
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdLayout);
            NativeInteractionListener nativeInteractionListener = new NativeInteractionListener(this, holder, str);
            // The download activity is set before the views are registered for interaction.
            tTNativeAd.setActivityForDownloadApp(activity);
            tTNativeAd.registerViewForInteraction(activity, viewGroup, nativeAdLayout.getClickViews(), nativeAdLayout.getCreativeViews(), null, nativeInteractionListener, nativeAdLayout.getBinder());
            tTNativeAd.setDownloadListener(nativeAdLayout.getDownloadListener());
        }
        return true;
    }
}
