/*
 * Builds an event's field map from an EventReporter's ssp and ad id, a status, an r_id and an H5
 * flag, then adds any extra pairs.
 */
package app.remoteconfig;

import java.util.HashMap;

/**
 * 事件携带的公共参数
 */
public final class EventParams extends HashMap<String, Object> {

    public final Object[] appends;

    public EventParams(EventReporter event, String status, String rId, boolean isH5, Object[] appends) {
        this.appends = appends;
        put("ssp", event.ssp);
        put("aid", event.adId);
        put("st", status);
        put("r_id", rId);
        put("is_h5", isH5);
        // Pairs of key then value; keys go through toString and may replace the fixed fields, and
        // an odd length throws.
        if (appends.length > 0) {
            if (appends.length % 2 != 0) {
                throw new IllegalArgumentException("Length of argument 'appends' must be even.");
            }
            for (int i = 0; i < appends.length; i += 2) {
                put(appends[i].toString(), appends[i + 1]);
            }
        }
    }
}
