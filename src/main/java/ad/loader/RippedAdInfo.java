/*
 * Holds the creative data read out of a loaded ad as thirteen final strings, all set once by the
 * constructor. None of them is checked, so any may be null. join flattens a list of URLs into one
 * comma-separated string, e.g. [a, b] gives "a,b".
 */
package ad.loader;

import java.util.List;

/**
 * The creative data read out of a loaded ad (advertiser, texts, app, links, media urls).
 */
public class RippedAdInfo {
    public final String publisher;
    public final String title;
    public final String desc;
    public final String iconUrl;
    public final String appName;
    public final String pkgName;
    public final String downloadUrl;
    public final String imgUrl;
    public final String coverUrl;
    public final String videoUrl;
    public final String h5Link;
    public final String deepLinkUrl;
    public final String trackUrl;

    /**
     * The parameters follow the field order and are all Strings, so swapping two arguments still
     * compiles.
     */
    public RippedAdInfo(String publisher, String title, String desc, String iconUrl, String appName,
                        String pkgName, String downloadUrl, String imgUrl, String coverUrl, String videoUrl,
                        String h5Link, String deepLinkUrl, String trackUrl) {
        this.publisher = publisher;
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.appName = appName;
        this.pkgName = pkgName;
        this.downloadUrl = downloadUrl;
        this.imgUrl = imgUrl;
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
        this.h5Link = h5Link;
        this.deepLinkUrl = deepLinkUrl;
        this.trackUrl = trackUrl;
    }

    /** Image urls as one comma-separated string; null for no list. */
    public static String join(List<String> urls) {
        // An empty list gives "", and String.join writes a null element as "null".
        return urls == null ? null : String.join(",", urls);
    }
}
