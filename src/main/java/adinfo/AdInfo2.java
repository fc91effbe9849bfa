package adinfo;

/**
 * One ad slot as the remote-config policies see it: slot (dock) id, label of the ad network, ad
 * type (1..7, see ad.type.AdTypeResolver) and the web page the ad opens, if any.
 */
public class AdInfo2 {
    public final String id;
    public final String label;
    public final int type;
    public final String h5Link;

    public AdInfo2(String id, String label, int type, String h5Link) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.h5Link = h5Link;
    }
}
