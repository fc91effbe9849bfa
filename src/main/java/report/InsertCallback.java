/*
 * A callback that holds the key and extra data of a report_event insert; onResult writes both to
 * the report log under the ReportDatabase tag, whatever result arrives.
 */
package report;

import java.util.Map;

import app.log.ReportLog;

/** Logs a report_event insert that failed (result 0). */
public final class InsertCallback implements ResultCallback<Integer> {
    public final String eventKey;
    public final Map extraEvents;

    public InsertCallback(String eventKey, Map extraEvents) {
        this.eventKey = eventKey;
        this.extraEvents = extraEvents;
    }

    @Override
    public void onResult(Integer result) {
        ReportLog.logReport("ReportDatabase", "insert report_event fail: " + eventKey + " " + extraEvents);
    }
}
