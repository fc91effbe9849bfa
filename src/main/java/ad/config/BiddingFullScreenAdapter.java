package ad.config;

import loader.BidAdInfo;
import request.AdRequestConfig;
import sdk.AdInfo2;

public final class BiddingFullScreenAdapter extends BaseNativeLoader {

    public BiddingFullScreenAdapter(final AdRequestConfig.AdRequestInfo adRequestInfo) {
        super(AdInfo2.create(adRequestInfo, 2), adRequestInfo);
    }

    @Override
    public final BidAdInfo findBidAd(Object o) {
        BidAdInfo bidAdInfo = lookupBidAd(o, false);
        return bidAdInfo == null ? lookupBidAd(o, true) : bidAdInfo;
    }
}
