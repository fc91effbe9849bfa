/*
 * Small static helpers for building strings and filling a SparseArray, working only on their
 * arguments.
 */
package app.util;

import android.util.SparseArray;

public final class MiscUtils {
    /**
     * concatLong("id", 42) yields "id42"; a null prefix appends "null".
     */
    public static String concatLong(String prefix, long value) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Stores count under key and clazz under key2. If the two keys are equal, the second put
     * overwrites the count.
     */
    public static void putEntries(int count, SparseArray out, int key, int key2, Class clazz) {
        out.put(key, count);
        out.put(key2, clazz);
    }

    /**
     * Appends the four strings in order; any null argument appends "null".
     */
    public static void appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }
}
