/*
 * Stores one event in report_event when run on ReportWorker's handler thread, handing insertEvent
 * an InsertCallback built from the same key and extras.
 */
package report;

import java.util.Map;

public final class ReportEventTask implements Runnable {
    public final String eventKey;
    public final long timestamp;
    public final Map extraEvents;

    public ReportEventTask(String eventKey, long timestamp, Map extraEvents) {
        this.eventKey = eventKey;
        this.timestamp = timestamp;
        this.extraEvents = extraEvents;
    }

    @Override
    public final void run() {
        ReportDatabase db = ReportDatabase.getInstance(AppConfig.context);
        db.insertEvent("report_event", eventKey, timestamp, extraEvents, new InsertCallback(eventKey, extraEvents));
    }

}
