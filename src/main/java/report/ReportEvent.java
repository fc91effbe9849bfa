/*
 * Holds one stored event row in final fields that the constructor sets once: the row id, the event
 * key, the timestamp and the map of extra values.
 */
package report;

import java.util.Map;

/** One stored event row. */
public final class ReportEvent {
    public final long id;
    public final String eventKey;
    public final long timestamp;
    public final Map<String, Object> extraEvents;

    public ReportEvent(long id, String eventKey, long timestamp, Map<String, Object> extraEvents) {
        this.id = id;
        this.eventKey = eventKey;
        this.timestamp = timestamp;
        this.extraEvents = extraEvents;
    }
}
