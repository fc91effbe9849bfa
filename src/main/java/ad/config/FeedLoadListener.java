package ad.config;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import ad.sdk.AdLoadContext;
import app.subscribe.ui.Logger2;

/**
 * Result of one feed load of a provider (tid names the load): each ad becomes a holder; an express
 * ad is rendered first and counts as loaded once it rendered (ExpressRenderListener), a native ad
 * at once.
 */
public final class FeedLoadListener implements TTAdNative.FeedAdListener {
    public final FeedAdProvider provider;
    public final String tid;
    public final AdLoadContext loadContext;

    public FeedLoadListener(FeedAdProvider provider, String tid, AdLoadContext loadContext) {
        this.provider = provider;
        this.tid = tid;
        this.loadContext = loadContext;
    }

    @Override
    public void onError(int code, String message) {
        Logger2.error("feed onError code: " + code + ", message: " + message);
        provider.reportLoadErrorWithTid(code, message, tid);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            provider.reportLoadErrorTid("NoFill", tid);
            return;
        }
        for (TTFeedAd ad : ads) {
            FeedAdHolder holder = new FeedAdHolder(ad, tid);
            if (ad.getMediationManager() != null && ad.getMediationManager().isExpress()) {
                ad.setExpressRenderListener(new ExpressRenderListener(provider, holder, tid));
                ad.render();
            } else {
                provider.onAdLoaded(holder, tid);
            }
        }
    }
}
