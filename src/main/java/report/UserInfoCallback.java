/*
 * Keeps the event name and parameters of a behavior_event insert; onResult writes both to the
 * report log under the ReportDatabase tag, whatever result arrives.
 */
package report;

import java.util.Map;

import app.log.ReportLog;

/** Logs a behavior_event insert that failed (result 0). */
public final class UserInfoCallback implements ResultCallback<Integer> {
    public final String event;
    public final Map params;

    public UserInfoCallback(String event, Map params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public void onResult(Integer result) {
        ReportLog.logReport("ReportDatabase", "insert behavior_event fail: " + event + " " + params);
    }
}
