package ads.tracking;

import java.util.Map;
import java.util.WeakHashMap;

import meta.AdMeta;

/** The creative data read out of the loaded ads, kept per ad object while it lives. */
public final class AdInfos {
    private static final Map<Object, AdMeta> metas = new WeakHashMap<>();

    public static synchronized void put(Object ad, AdMeta meta) {
        metas.put(ad, meta);
    }

    /** The ad's data, null when none was read; remove takes it out. */
    public static synchronized AdMeta infoOf(Object ad, boolean remove) {
        return remove ? metas.remove(ad) : metas.get(ad);
    }

    /** Names one ad object in the callbacks. */
    public static String buildKey(Object ad) {
        return ad == null ? "" : ad.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(ad));
    }

    public static synchronized void recordShow(Object ad, String requestId, long startedAt) {
        AdMeta meta = metas.get(ad);
        if (meta != null) {
            meta.requestId = requestId;
            meta.shownAt = System.currentTimeMillis();
        }
    }
}
