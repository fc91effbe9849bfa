/*
 * Holds a lookup table from an ad type ordinal to a feed style number, filled once when the class
 * loads. Ordinals 0, 4, 1, 5, 2 and 3 map to styles 1 through 6 in that order, and any other slot
 * keeps the default 0.
 */
package ad.config;

import ad.type.AdTypeResolver;

/**
 * Maps the ad type ordinals to the style indices used by the feed providers.
 */
public final class AdTypeMap {
    /**
     * The table is sized from the length of the array that AdTypeResolver.values(7) returns.
     */
    public static final int[] styleIndexMap = new int[AdTypeResolver.values(7).length];

    static {
        try {
            styleIndexMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            styleIndexMap[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            styleIndexMap[1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            styleIndexMap[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            styleIndexMap[2] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            styleIndexMap[3] = 6;
        } catch (NoSuchFieldError e6) {
        }
    }
}
