/*
 * Turns a loaded object into a RippedAdInfo by calling the inherited buildAd with false, and calls
 * it again with true only when the first attempt returns null.
 */
package ad.config;

import ad.loader.RippedAdInfo;
import ad.request.AdRequestConfig;
import adinfo.AdInfo2;

public final class BiddingFullScreenAdapter extends BaseNativeLoader {

    public BiddingFullScreenAdapter(final AdRequestConfig.AdRequestInfo adRequestInfo) {
        super(AdInfo2.of(adRequestInfo, 2), adRequestInfo);
    }

    @Override
    public final RippedAdInfo parseAd(Object o) {
        RippedAdInfo bidAdInfo = buildAd(o, false);
        return bidAdInfo == null ? buildAd(o, true) : bidAdInfo;
    }
}
