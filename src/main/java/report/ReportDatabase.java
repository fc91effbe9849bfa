/*
 * SQLite store for queued events, shared as one process-wide instance and created at version 1
 * with three tables. report_event and behavior_event rows hold a key, a timestamp and optional
 * extras stored as JSON text; applog_event holds only extras. openDatabase lazily obtains the
 * writable database that queryEvents, insertEvent and deleteEvents share, and each of them returns
 * early when it gets null. Insert and delete run inside transactions, so each call commits fully
 * or not at all.
 */
package report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ReportDatabase extends SQLiteOpenHelper {

    /**
     * Counts openDatabase calls; the database is fetched again on the first call or after a failed
     * open left it null.
     */
    public final AtomicInteger openCount = new AtomicInteger(0);

    public static volatile ReportDatabase sharedInstance;

    public SQLiteDatabase database;

    public ReportDatabase(Context context) {
        super(context, "fun_report_sdk_v4.db", null, 1);
    }

    /**
     * Double-checked locking on the volatile field builds one instance; the context passed on the
     * first call is the one kept.
     */
    public static ReportDatabase getInstance(Context context) {
        if (sharedInstance == null) {
            synchronized (ReportDatabase.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ReportDatabase(context);
                }
            }
        }
        return sharedInstance;
    }

    @Nullable
    public final SQLiteDatabase openDatabase() {
        try {
            // Returns null when getWritableDatabase throws, and a later call retries because
            // database is null again.
            if (openCount.incrementAndGet() == 1 || database == null) {
                database = getWritableDatabase();
            }
        } catch (Exception e) {
            database = null;
            e.printStackTrace();
        }
        return database;
    }

    public final ArrayList queryEvents(String eventTable, String limitCount) {
        ArrayList list = new ArrayList();

        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return list;
        }

        // limitCount becomes the SQL LIMIT, e.g. "50" returns at most 50 rows; with no ORDER BY
        // the row order is left to SQLite.
        try (Cursor query = db
                .query(
                        eventTable,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        limitCount)) {
            if (query != null && query.moveToFirst()) {
                do {
                    long id = query.getLong(query.getColumnIndex("_id"));
                    String eventKey = query.getString(query.getColumnIndex("event_key"));
                    long timestamp = query.getLong(query.getColumnIndex("event_timestamp"));
                    String extraEvent = query.getString(query.getColumnIndex("event_extra_events"));
                    ReportEvent event;
                    if (TextUtils.isEmpty(extraEvent)) {
                        event = new ReportEvent(id, eventKey, timestamp, null);
                    } else {
                        // A row with malformed extras JSON throws, which ends the loop and returns
                        // the rows read before it.
                        JSONObject json = new JSONObject(extraEvent);
                        Map<String, Object> map = ReportUtils.toMap(json);
                        event = new ReportEvent(id, eventKey, timestamp, map);
                    }
                    list.add(event);
                } while (query.moveToNext());
            }
        } catch (Exception ignore) {
        }
        return list;
    }

    public final void insertEvent(
            String eventTable, String eventName, long timestamp, Map<String, Object> startEvents, @NonNull ResultCallback<Integer> callback) {
        SQLiteDatabase database = openDatabase();
        if (database == null) {
            // The callback gets 0 when no database is available or the insert throws.
            callback.onResult(0);
            return;
        }
        try {
            database.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("event_key", eventName);
            values.put("event_timestamp", timestamp);
            if (startEvents != null) {
                // Extras are stored as one JSON object string; a null map leaves the column NULL.
                JSONObject jsonObject = new JSONObject(startEvents);
                values.put("event_extra_events", jsonObject.toString());
            }
            database.insert(eventTable, null, values);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(0);
        } finally {
            try {
                // endTransaction commits only after setTransactionSuccessful; on the exception
                // path it rolls the insert back.
                database.endTransaction();
            } catch (Exception ignore) {
            }
        }
    }

    public final void deleteEvents(String eventTable, List<Long> eventIds) {
        SQLiteDatabase database = openDatabase();
        if (database == null) {
            return;
        }
        try {
            database.beginTransaction();
            // Each id is deleted with a bound parameter; all deletions share one transaction, so
            // an exception rolls back every delete in the batch.
            for (Long id : eventIds) {
                String whereClause = "_id = ?";
                database.delete(eventTable, whereClause, new String[]{String.valueOf(id)});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                database.endTransaction();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; column names here must match those
        // read in queryEvents and written in insertEvent.
        db.execSQL(
                "CREATE TABLE report_event (_id INTEGER PRIMARY KEY AUTOINCREMENT "
                        + ",event_key TEXT NOT NULL "
                        + ",event_extra_events TEXT "
                        + ",event_timestamp LONG"
                        + ")");
        db.execSQL(
                "CREATE TABLE behavior_event (_id INTEGER PRIMARY KEY AUTOINCREMENT "
                        + ",event_key TEXT NOT NULL "
                        + ",event_extra_events TEXT "
                        + ",event_timestamp LONG"
                        + ")");
        db.execSQL(
                "CREATE TABLE applog_event (_id INTEGER PRIMARY KEY AUTOINCREMENT "
                        + ",event_extra_events TEXT "
                        + ")");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
