package ad;

import ad.request.AdRequestConfig.AdRequestInfo;

/** App-wide listener of the ad units' events (ads.funsdk.AdSdk.eventListener); requestId names the load. */
public interface AdEventListener {
    void onAdLoaded(String requestId, AdRequestInfo info);

    void onAdShown(String requestId, AdRequestInfo info);

    void onAdRewarded(AdRequestInfo info, boolean directShow, int times);

    void onAdClicked(AdRequestInfo info);

    void onVideoSkipped(AdRequestInfo info);

    void onVideoCompleted(AdRequestInfo info);
}
