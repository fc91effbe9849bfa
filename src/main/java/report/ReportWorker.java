/*
 * Queues events for upload on one background HandlerThread named xh_report, created lazily by
 * enqueue, flush or ensureInitialized. enqueue posts a database insert and, once
 * AppConfig.initialized is true, restarts a one-second timer for retryRunnable, so a burst of
 * events triggers a single upload. flush runs retryRunnable at once, and the flushing flag keeps a
 * second batch from starting while one is in flight.
 */
package report;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportWorker {
    public static Handler handler;

    /**
     * Uploads up to 50 stored report_event rows in one request, then the behaviour channel's
     * behavior_event rows the same way; ReportCallback2 deletes them and flushes again, or retries
     * 30 seconds later.
     */
    public static final Runnable retryRunnable = () -> {
        // Skips while a batch is in flight; ReportCallback2 clears the flag.
        if (ReportWorker.flushing) {
            return;
        }
        String table = "report_event";
        ArrayList<ReportEvent> events = ReportDatabase.getInstance(AppConfig.context).queryEvents(table, "50");
        // behavior_event is read only when report_event has nothing queued, so report rows go
        // first.
        if (events.isEmpty()) {
            table = "behavior_event";
            events = ReportDatabase.getInstance(AppConfig.context).queryEvents(table, "50");
        }
        if (events.isEmpty()) {
            return;
        }
        JSONArray body = new JSONArray();
        ArrayList<Long> ids = new ArrayList<>();
        for (ReportEvent event : events) {
            JSONObject item = new JSONObject();
            try {
                item.put("event_key", event.eventKey);
                item.put("event_timestamp", event.timestamp);
                if (event.extraEvents != null) {
                    item.put("event_extra_events", new JSONObject(event.extraEvents));
                }
            } catch (JSONException ignore) {
            }
            // Even after a JSONException the item is sent and its id kept, so a successful upload
            // deletes it.
            body.put(item);
            ids.add(event.id);
        }
        // Set before the request so overlapping runs return early.
        flushing = true;
        String url = ActivityAction.buildUrl(AppConfig.context, AppConfig.getBaseUrl() + "/event");
        // send blocks this handler thread until the reply; its callback runs later on
        // AppConfig.mainHandler.
        new HttpRequest(url, body, new ReportCallback2(ids, table)).send("POST");
    };

    public static boolean flushing = false;

    public static synchronized void enqueue(String eventKey, long timestamp, Map<String, Object> extraEvents) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(new ReportEventTask(eventKey, timestamp, extraEvents));
        // Before initialization events are only stored; they wait for a later flush.
        if (AppConfig.initialized) {
            handler.removeCallbacks(retryRunnable);
            handler.postDelayed(retryRunnable, 1000L);
        }
    }

    public static synchronized void flush() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        if (AppConfig.initialized) {
            handler.removeCallbacks(retryRunnable);
            handler.post(retryRunnable);
        }
    }

    public static final FlushTask2 flushTask = new FlushTask2();

    public static synchronized void ensureInitialized() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

}
