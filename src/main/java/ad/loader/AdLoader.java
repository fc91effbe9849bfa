package ad.loader;

/** Reads the creative data (RippedAdInfo) out of a loaded ad of one unit; null when it can't. */
public interface AdLoader {
    RippedAdInfo parseAd(Object ad);
}
