package ad.serial;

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
}
