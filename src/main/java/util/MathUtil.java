package util;

/** Small number helpers. */
public final class MathUtil {
    /** value kept within min..max. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
