package report;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

/**
 * Inserts and flushes run in order on one lazily created xh_report thread.
 */
public final class ReportWorker {
    public static Handler handler;

    public static final androidx.camera.camera2.internal.e retryRunnable = new androidx.camera.camera2.internal.e(1);

    public static boolean flushing = false;

    public static void enqueue(String eventKey, long timestamp, Map<String, Object> extraEvents) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(new ReportEventTask(eventKey, timestamp, extraEvents));
        // Before initialization events are only stored. After it, each event restarts a one-second
        // timer, so a burst leads to one flush a second after the last event.
        if (AppConfig.initialized) {
            handler.removeCallbacks(retryRunnable);
            handler.postDelayed(retryRunnable, 1000L);
        }
    }

    public static void flush() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        // Removing and then posting replaces any pending delayed run with an immediate one.
        if (AppConfig.initialized) {
            handler.removeCallbacks(retryRunnable);
            handler.post(retryRunnable);
        }
    }

    public static final FlushTask2 flushTask = new FlushTask2();

}
