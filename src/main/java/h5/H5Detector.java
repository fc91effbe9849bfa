package h5;

import adinfo.AdInfo2;

/** Keys of the remote-config maps: one key per source and ad id. */
public final class H5Detector {
    public static String join(String source, String adId) {
        return source + "||" + adId;
    }

    /** An H5 ad opens a web page: it carries an h5 landing link. */
    public static boolean isH5(AdInfo2 ad) {
        return ad != null && ad.h5Link != null && !ad.h5Link.isEmpty();
    }
}
