// Stand-in for the Pangle/CSJ ad SDK: a native ad (express view or app-drawn views).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;

/**
 * Declares only what the app uses; the Pangle TTNativeAd also exposes title, description, images
 * and more.
 */
public interface TTNativeAd {
    MediationBaseManager getMediationManager();

    View getAdView();

    int getImageMode();

    void setActivityForDownloadApp(Activity activity);

    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
            List<View> creativeViews, List<View> directDownloadViews, AdInteractionListener listener,
            MediationViewBinder binder);

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
