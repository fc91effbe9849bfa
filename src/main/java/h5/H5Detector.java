package h5;

/** Keys of the remote-config maps: one key per source and ad id. */
public final class H5Detector {
    public static String join(String source, String adId) {
        return source + "||" + adId;
    }
}
