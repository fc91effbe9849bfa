/*
 * Tracks whether one shown native ad has already reported a show or a click. Each callback reports
 * with the flag's earlier value and then sets it, so the first report carries false and every
 * repeat carries true. The click and creative-click callbacks share one flag, so a click of either
 * kind marks the other as repeated.
 */
package ad.config;

import android.view.View;

import app.subscribe.ui.Logger2;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public final class NativeInteractionListener implements TTNativeAd.AdInteractionListener {
    /**
     * Both flags start false and stay true once set; a new listener is made for each showAd call.
     */
    public boolean shown;
    public boolean clicked;
    public final FeedAdProvider provider;
    public final FeedAdHolder adData;

    public NativeInteractionListener(FeedAdProvider feedAdProvider, FeedAdHolder feedAdHolder, String str) {
        this.provider = feedAdProvider;
        this.adData = feedAdHolder;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener
    public final void onAdClicked(View view, TTNativeAd tTNativeAd) {
        Logger2.trace();
        FeedAdProvider feedAdProvider = this.provider;
        // Example: the first click reports false, and any later click of either kind reports true.
        boolean wasClicked = this.clicked;
        FeedAdHolder holder = this.adData;
        feedAdProvider.reportClickWithTid(holder, wasClicked, new String[]{holder.adId});
        this.clicked = true;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener
    public final void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
        Logger2.trace();
        FeedAdProvider feedAdProvider = this.provider;
        boolean wasClicked = this.clicked;
        FeedAdHolder holder = this.adData;
        feedAdProvider.reportClickWithTid(holder, wasClicked, new String[]{holder.adId});
        this.clicked = true;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener
    public final void onAdShow(TTNativeAd tTNativeAd) {
        Logger2.trace();
        // The show is reported through the provider, not through the AdCache that express ads use.
        this.provider.reportShowSucceedWithTid(this.adData, this.shown, new String[]{this.adData.adId});
        this.shown = true;
    }
}
