/*
 * Runnable that stores one behavior event, with its time and parameters, in the behavior_event
 * table. A UserInfoCallback built from the same name and parameters is passed to insertEvent.
 */
package report;

import java.util.Map;

public final class EventRecordTask implements Runnable {

    public final String event;
    public final long time;
    public final Map params;

    public EventRecordTask(String event, long time, Map data) {
        this.event = event;
        this.time = time;
        this.params = data;
    }

    @Override
    public void run() {
        ReportDatabase db = ReportDatabase.getInstance(AppConfig.context);
        db.insertEvent("behavior_event", this.event, this.time, this.params, new UserInfoCallback(this.event, this.params));
    }

}
