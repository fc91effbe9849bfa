package ad.serial;

import ad.config.AdTypeMap;
import ad.config.FeedAdProvider;
import ad.config.FullScreenVideoAdapter;
import ad.request.AdRequestConfig.AdRequestInfo;
import ad.type.AdTypeResolver;
import adinfo.AdInfo2;
import ads.tracking.AdLoader;

/**
 * One ad request: the slot (code) id and its ad type (1..7, see ad.type.AdTypeResolver).
 */
public class AdRequest {
    public final String sid;
    public final int adType;

    public AdRequest(String sid, int adType) {
        this.sid = sid;
        this.adType = adType;
    }

    /**
     * The loader of one unit of this request's slot, by the slot's ad type (AdTypeMap): feed units
     * (native styles 1, 2) load through FeedAdProvider, video units (styles 5, 6) through
     * FullScreenVideoAdapter; other types have no loader here (null).
     */
    public AdLoader createLoader(AdRequestInfo info) {
        AdInfo2 slot = AdInfo2.of(info, adType);
        switch (AdTypeMap.styleIndexMap[AdTypeResolver.ordinal(adType)]) {
            case 1:
            case 2:
                return new FeedAdProvider(slot, info);
            case 5:
            case 6:
                return new FullScreenVideoAdapter(slot, info);
            default:
                return null;
        }
    }
}
