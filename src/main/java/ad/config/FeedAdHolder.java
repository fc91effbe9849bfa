package ad.config;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/** One loaded feed ad; adId is the id (tid) of the load that brought it. */
public final class FeedAdHolder extends BaseAdHolder {
    public final String adId;

    public FeedAdHolder(TTFeedAd ad, String adId) {
        super(ad);
        this.adId = adId;
    }
}
