package app.remoteconfig;

import ad.serial.HttpReporter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用于向服务器上报事件
 */
public final class EventReporter {

    public static final HttpReporter reporter = new HttpReporter(System.getProperty("app.server", "https://tracking.example") + "/wz/e", false);

    /** Runs the posted report tasks one after another, off the caller's thread. */
    public static final TaskQueue queue = new TaskQueue();

    public final String ssp;
    public final String adId;

    static {
        new HttpReporter(System.getProperty("app.server", "https://events.example") + "/evt/", false);
    }

    public EventReporter(String ssp, String adId) {
        this.ssp = ssp;
        this.adId = adId;
    }

    /**
     * appends holds key/value pairs, e.g. ("k1", v1, "k2", v2). An odd length throws before
     * sending. Appended keys are put last, so they override fixed keys such as "ssp".
     */
    public final void report(final String type, final String rsType, final double count, final Object... appends) {
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("ssp", ssp);
                put("aid", adId);
                put("type", type);
                put("rs_type", rsType);
                put("lit_count", count);
                if (appends.length > 0) {
                    if (appends.length % 2 != 0) {
                        throw new IllegalArgumentException("Length of argument 'appends' must be even.");
                    }
                    for (int i = 0; i < appends.length; i += 2) {
                        put(appends[i].toString(), appends[i + 1]);
                    }
                }
            }
        };
        reporter.send("rc", params);
    }

    public static final class TaskQueue {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /** name tells the kind of task, e.g. "rc_ad". */
        public void post(String name, Runnable task) {
            executor.execute(task);
        }
    }
}
