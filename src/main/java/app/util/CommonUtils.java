/*
 * Static helpers for copying a map, logging an error with its throwable, checking that a file
 * exists and joining strings and integers. Each method works on its arguments alone, with no
 * shared state.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonUtils {
    /**
     * Copies entries in the source's iteration order. The copy is shallow, and a null source makes
     * putAll throw NullPointerException.
     */
    public static LinkedHashMap copyMap(Map source) {
        LinkedHashMap dest = new LinkedHashMap<>();
        dest.putAll(source);
        return dest;
    }

    /**
     * The throwable is appended right after msg with no separator, so a message such as "failed: "
     * should end with its own space. A null throwable appears as "null".
     */
    public static void logError(String msg, Throwable throwable, String tag) {
        StringBuilder builder = new StringBuilder();
        builder.append(msg);
        builder.append(throwable);
        Log.e(tag, builder.toString());
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Interleaves three strings with two integers, for example ("a", 1, "b", 2, "c") gives
     * "a1b2c". The builder is returned so callers can append more.
     */
    public static StringBuilder buildString(String p1, int q1, String p2, int q2, String p3) {
        StringBuilder sb = new StringBuilder();
        sb.append(p1);
        sb.append(q1);
        sb.append(p2);
        sb.append(q2);
        sb.append(p3);
        return sb;
    }
}
