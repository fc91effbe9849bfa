package ad.serial;

import java.util.HashMap;
import java.util.Map;

import ad.bid.AdInfo;

/**
 * Events of one unit in a serial slot (ads.tracking.AdLoader.setCallback): loaded (onAdReady),
 * load failed (onBidLoss), then show failure, result (reward/video), click, show, close, bid
 * results and other reports.
 */
public interface AdCallback {
    void onAdReady();

    void onBidLoss(int code, String message);

    void onAdFailed(int errCode, HashMap params, String msg);

    void onAdResult(int errCode, Map params, boolean isSkipped);

    void onAdClick(Map<String, String> params);

    void onAdExpose(Map<String, String> params);

    void onAdClosed();

    void onAdBidSuccess(AdInfo adInfo, HashMap params);

    void onAdBidFail(AdInfo adInfo, Map<String, String> params);

    void onAdReport(Map<String, String> params);
}
