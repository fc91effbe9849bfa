/*
 * Finishes one upload batch from ReportWorker: both outcomes clear ReportWorker.flushing; success
 * deletes the sent row ids from their table and flushes again for the next batch, while failure
 * schedules flushTask 30 seconds later.
 */
package report;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ReportCallback2 implements HttpRequest.HttpCallback {
    /**
     * Row ids of the uploaded events.
     */
    public final List events;
    /** The table the events were read from. */
    public final String table;

    public ReportCallback2(ArrayList events, String table) {
        this.events = events;
        this.table = table;
    }

    @Override
    public final void onSuccess(@NonNull JSONObject response) {
        ReportWorker.flushing = false;
        ReportDatabase dbHelper = ReportDatabase.getInstance(AppConfig.context);
        dbHelper.deleteEvents(table, events);
        ReportWorker.flush();
    }

    @Override
    public final void onFailure(int code) {
        ReportWorker.flushing = false;
        ReportWorker.handler.postDelayed(
                ReportWorker.flushTask, 30 * 1000L);
    }

}
