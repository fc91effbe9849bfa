package adinfo;

import ad.request.AdRequestConfig;
import ad.serial.AdRequest;

/**
 * One ad slot as the remote-config policies see it: slot (dock) id, label of the ad network, ad
 * type (1..7, see ad.type.AdTypeResolver) and the web page the ad opens, if any. As an AdRequest
 * (sid, adType) it is what the ad-loading layer hands to AdRipperParser.
 */
public class AdInfo2 extends AdRequest {
    public final String id;
    public final String label;
    public final int type;
    public final String h5Link;

    public AdInfo2(String id, String label, int type, String h5Link) {
        super(id, type);
        this.id = id;
        this.label = label;
        this.type = type;
        this.h5Link = h5Link;
    }

    /** The slot of one unit of the loading layer: the unit id, its network's name and the given ad type. */
    public static AdInfo2 of(AdRequestConfig.AdRequestInfo info, int type) {
        return new AdInfo2(info.unitId, info.platform == null ? "" : info.platform.name, type, null);
    }
}
