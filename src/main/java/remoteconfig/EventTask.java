/*
 * Reports one counted event on EventReporter: run appends the pair "h5" and isH5 to the caller's
 * extra values and calls report with count 1.
 */
package remoteconfig;

import app.remoteconfig.EventReporter;

/** Posted to EventReporter.queue: reports one ad show or click of a rate-limited slot. */
public final class EventTask implements Runnable {
    public final EventReporter reporter;
    public final String type;
    public final String label;
    public final boolean isH5;
    public final Object[] appends;

    public EventTask(EventReporter reporter, String type, String label, boolean isH5, Object[] appends) {
        this.reporter = reporter;
        this.type = type;
        this.label = label;
        this.isH5 = isH5;
        this.appends = appends;
    }

    @Override
    public void run() {
        // For example, with two appends the new array has four slots: "h5" at index 2 and the flag
        // at index 3. The appends array itself is left unchanged.
        Object[] all = new Object[appends.length + 2];
        System.arraycopy(appends, 0, all, 0, appends.length);
        all[appends.length] = "h5";
        all[appends.length + 1] = isH5;
        reporter.report(type, label, 1, all);
    }
}
