/*
 * Parses type-6 native ads with the ripper path looked up by sdk name and, if that gives nothing,
 * retries with the adapter class path taken from the ad object.
 */
package ad.config;

import ad.loader.RippedAdInfo;
import ad.request.AdRequestConfig;
import adinfo.AdInfo2;

public final class SixthTypeAdLoader extends BaseNativeLoader {
    public SixthTypeAdLoader(AdRequestConfig.AdRequestInfo adRequestInfo) {
        super(AdInfo2.of(adRequestInfo, 6), adRequestInfo);
    }

    @Override
    public final RippedAdInfo parseAd(Object adObj) {
        RippedAdInfo buildAd = buildAd(adObj, false);
        return buildAd == null ? buildAd(adObj, true) : buildAd;
    }
}
