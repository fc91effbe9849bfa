/*
 * Formats epoch milliseconds with a pattern, reusing one SimpleDateFormat per pattern per thread
 * through the thread-local cache, because SimpleDateFormat instances are not thread-safe.
 */
package app.subscribe.ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public abstract class DateFormatter {
    public static final DateFormatCache cache = new DateFormatCache();

    public static String format(String pattern, long millis) {
        Map<String, SimpleDateFormat> map = cache.get();
        DateFormat simpleDateFormat = map.get(pattern);
        // The first use of a pattern on a thread creates and stores its formatter; later calls on
        // that thread reuse it.
        if (simpleDateFormat == null) {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(pattern);
            map.put(pattern, simpleDateFormat2);
            simpleDateFormat = simpleDateFormat2;
        }
        return simpleDateFormat.format(new Date(millis));
    }
}
