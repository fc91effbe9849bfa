/*
 * Relays the callbacks of an express-rendered feed ad to its FeedAdProvider, tagged with the
 * holder's adId and the slot id given at construction. Clicks and shows are reported through the
 * provider's AdCache. A render failure reports its code and message against the slot. A render
 * success fills the holder's ad info before the load is announced.
 */
package ad.config;

import android.view.View;

import app.subscribe.ui.Logger2;
import ads.tracking.AdCache;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public final class ExpressRenderListener implements MediationExpressRenderListener {
    public final FeedAdProvider provider;
    public final FeedAdHolder adData;
    public final String slotId;

    public ExpressRenderListener(FeedAdProvider feedAdProvider, FeedAdHolder feedAdHolder, String str) {
        this.provider = feedAdProvider;
        this.adData = feedAdHolder;
        this.slotId = str;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
    public final void onAdClick() {
        Logger2.trace();
        AdCache adCache = this.provider.adManager;
        FeedAdHolder holder = this.adData;
        adCache.reportClick(holder, new String[]{holder.adId});
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
    public final void onAdShow() {
        Logger2.trace();
        AdCache adCache = this.provider.adManager;
        FeedAdHolder holder = this.adData;
        adCache.reportShow(holder, new String[]{holder.adId});
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
    public final void onRenderFail(View view, String str, int i) {
        Logger2.trace();
        // The SDK's error code and message are passed in reverse order, code first.
        this.provider.reportLoadErrorWithTid(i, str, this.slotId);
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
    public final void onRenderSuccess(View view, float f, float f2, boolean z) {
        Logger2.trace();
        FeedAdProvider feedAdProvider = this.provider;
        FeedAdHolder holder = this.adData;
        // Filling runs before onAdLoaded, so the load is announced with the holder already
        // populated.
        BaseFeedProvider.fillAdInfo(holder);
        feedAdProvider.onAdLoaded(holder, this.slotId);
    }
}
