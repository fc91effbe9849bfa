/*
 * Per-thread map from pattern string to SimpleDateFormat; each thread gets its own empty map on
 * first access.
 */
package app.subscribe.ui;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public final class DateFormatCache extends ThreadLocal<Map<String, SimpleDateFormat>> {
    @Override
    public final Map<String, SimpleDateFormat> initialValue() {
        return new HashMap<>();
    }
}
