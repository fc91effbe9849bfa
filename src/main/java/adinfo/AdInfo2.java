package adinfo;

/**
 * One ad slot as the remote-config policies see it: slot (dock) id, label of the ad network and
 * ad type (1..7, see ad.type.AdTypeResolver).
 */
public class AdInfo2 {
    public final String id;
    public final String label;
    public final int type;

    public AdInfo2(String id, String label, int type) {
        this.id = id;
        this.label = label;
        this.type = type;
    }
}
