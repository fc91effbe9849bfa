package ad.loader;

import ad.request.AdRequestConfig;

/** Base of the ad data readers (ad.config.*TypeAdLoader): the unit whose ads it reads. */
public abstract class BaseAdLoader implements AdLoader {
    public final AdRequestConfig.AdRequestInfo requestInfo;

    public BaseAdLoader(AdRequestConfig.AdRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    /** Reads nothing by default; the typed loaders read their ads. */
    @Override
    public RippedAdInfo parseAd(Object ad) {
        return null;
    }
}
