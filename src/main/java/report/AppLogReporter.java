/*
 * Turns server answers about AppLog events into SDK calls and local records, and resends stored
 * events. handleResult reads status, key and value from a reply. With status 1 it forwards the
 * event to AppLog.onEventV3 when AppLogLoader reports ready. With any status it queues the value's
 * fields plus a jevent outcome through ReportWorker. retryPendingEvents reads up to five
 * applog_event rows and posts each one to /jevent. On a ret 200 reply it deletes that row and
 * feeds the reply back into handleResult.
 */
package report;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.ReportLog;

public final class AppLogReporter {

    /**
     * 处理服务端返回的AppLog事件结果
     */
    public static void handleResult(JSONObject result, Integer eventType) {
        try {
            // getInt, getJSONObject and getString throw JSONException when a field is missing or
            // has the wrong type. The whole result is then only logged, and nothing is queued.
            int status = result.getInt("status");
            JSONObject data = result.getJSONObject("data");
            String resultKey = data.getString("key");
            JSONObject resultValue = data.getJSONObject("value");
            String jevent;
            Map<String, Object> params;
            // 根据status来决定是否上报服务端返回的AppLog
            if (status == 1) {
                jevent = "success";
                ReportLog.logReport("AppLogReporter", "handleEvent success, status=1, call AppLog.onEventV3. eventKey=" + " " + resultKey + " " + "resultValue=" + " " + resultValue + " " + "eventType=" + " " + eventType);
                // 上报AppLog
                if (AppLogLoader.isAppLogReady("AppLogReporter.parseResult#onEventV3")) {
                    // A null eventType defaults to 1, the same default used for stored rows and
                    // for failed sends.
                    AppLog.onEventV3(resultKey, resultValue, eventType != null ? eventType : 1);
                }
                // 设置上报时的参数
                params = ReportUtils.toMap(resultValue);
            } else {
                jevent = "fail";
                ReportLog.logReport("AppLogReporter", "handleEvent success, status=0, ignore");
                params = ReportUtils.toMap(resultValue);
            }
            // 上报具体事件的参数，以及具体事件是否发送成功的结果
            Map<String, Object> eventParams = new HashMap<>(params);
            // A value field that is itself named jevent is overwritten by the outcome string.
            eventParams.put("jevent", jevent);
            // key不为空时才缓存
            if (!TextUtils.isEmpty(resultKey)) {
                // Example: status 0 with key "k" and value {"a":1} queues {a=1, jevent=fail} under
                // "k" with the current time, and still calls AppConfig.onEventReported("k").
                ReportWorker.enqueue(resultKey, System.currentTimeMillis(), eventParams);
                AppConfig.onEventReported(resultKey);
            }
        } catch (JSONException e) {
            ReportLog.logReport("AppLogReporter", "handleEvent success, parse result fail, ignore");
        }
    }

    public static void retryPendingEvents() {
        // openDatabase may return null. In that case the list stays empty and the method only
        // logs.
        ReportDatabase reportDatabase = ReportDatabase.getInstance(AppConfig.context);
        ArrayList<AppLogEvent> events = new ArrayList<>();
        SQLiteDatabase database = reportDatabase.openDatabase();
        if (database != null) {
            // 最多读取5条待补发的事件
            try (Cursor cursor = database.query("applog_event", null, null, null, null, null, null, "5")) {
                // A row whose event_extra_events column is not valid JSON, or lacks key or value,
                // is skipped without being deleted here. Any query or cursor error stops the
                // reading, but events parsed before it are still resent.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                        String extra = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                        AppLogEvent loaded = new AppLogEvent();
                        try {
                            JSONObject json = new JSONObject(extra);
                            loaded.key = json.getString("key");
                            loaded.value = json.getJSONObject("value");
                            // type defaults to 1 when the stored JSON has no type field.
                            loaded.type = json.optInt("type", 1);
                            loaded.rowId = rowId;
                            events.add(loaded);
                        } catch (JSONException ignored) {
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception ignored) {
            }
        }
        if (events.isEmpty()) {
            ReportLog.logReport("AppLogReporter", "retry handle AppLog events, no events");
            return;
        }
        for (final AppLogEvent event : events) {
            ReportLog.logReport("AppLogReporter", "retry send AppLog event," + " " + event);
            final String eventKey = event.key;
            final JSONObject eventValue = event.value;

            // The type is boxed for ReportCallback, which also treats a null type as 1.
            final Integer eventType = event.type;
            // 上报成功时的回调
            ResultCallback listener = new ResultCallback() {
                @Override
                public void onResult(Object obj) {
                    // This runs only for a reply with ret 200. The row is deleted first, so it is
                    // gone even if handleResult then fails to parse the data.
                    JSONObject result = (JSONObject) obj;
                    // 从数据库中删除该条补充数据
                    ReportDatabase.getInstance(AppConfig.context).deleteEvents("applog_event", Collections.singletonList(event.rowId));
                    // 处理服务端返回的具体事件的结果
                    handleResult(result, event.type);
                }
            };
            // 上报失败时的回调
            ResultCallback failListener = new ResultCallback() {
                @Override
                public void onResult(Object obj) {
                    JSONObject result = (JSONObject) obj;
                    // The failure path only logs, and the row stays stored for a later retry run.
                    // The logged object is the request params with a type field added by
                    // ReportCallback.
                    ReportLog.logReport("AppLogReporter", "retry fail," + " " + result);
                }
            };
            // The request body carries only key and value. The stored type is not sent, but it
            // stays available to handleResult and to the failure log.
            JSONObject params = new JSONObject();
            try {
                params.put("key", eventKey);
                params.put("value", eventValue);
            } catch (JSONException ignored) {
            }
            // 重新上报该事件
            String url = ActivityAction.buildUrl(AppConfig.context, AppConfig.getBaseUrl() + "/jevent");
            // Each event gets its own asynchronous request, with callbacks bound to that event's
            // row id and type.
            new HttpRequest(url, params, new ReportCallback(listener, params, eventType, failListener)).sendAsync();
        }
    }

    /**
     * In-memory form of one applog_event row; rowId stays -1 until it is read from the table.
     */
    public static final class AppLogEvent {
        public long rowId = -1L;
        public String key;
        public JSONObject value;
        public int type;

        @Override
        public String toString() {
            return "AppLogEvent{" +
                    "rowId=" + rowId +
                    ", key='" + key + '\'' +
                    ", value=" + value +
                    ", type=" + type +
                    '}';
        }
    }

}
