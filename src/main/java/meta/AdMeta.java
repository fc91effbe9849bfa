package meta;

import ad.loader.RippedAdInfo;

/** What the tracking reports about a loaded ad: its creative data read out by the ad's loader. */
public final class AdMeta {
    public final RippedAdInfo info;
    public String requestId;
    public long shownAt;

    public AdMeta(RippedAdInfo info) {
        this.info = info;
    }
}
