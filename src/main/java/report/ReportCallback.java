/*
 * HTTP callback for one AppLog event send. A reply with ret 200 passes its data object to
 * listener. A transport failure instead passes the request params, tagged with the event type, to
 * failListener.
 */
package report;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.ReportLog;

public final class ReportCallback implements HttpRequest.HttpCallback {

    public final ResultCallback listener;
    public final JSONObject params;
    public final Integer type;
    public final ResultCallback failListener;

    public ReportCallback(ResultCallback listener, JSONObject params, Integer type, ResultCallback failListener) {
        this.listener = listener;
        this.params = params;
        this.type = type;
        this.failListener = failListener;
    }

    @Override
    public void onSuccess(@NonNull JSONObject response) {
        try {
            // A reply with any other ret calls neither listener. A missing ret or data field
            // throws and is only logged, and so is any exception thrown by listener.
            if (response.getInt("ret") == 200) {
                JSONObject data = response.getJSONObject("data");
                this.listener.onResult(data);
            }
        } catch (Exception e) {
            ReportLog.logReport("AppLogReporter", "sendEvent success, but parse result fail");
        }
    }

    @Override
    public void onFailure(int code) {
        JSONObject result = this.params;
        ReportLog.logReport("AppLogReporter", "sendEvent fail, errorCode=" + " " + code);
        try {
            // type is written into the same params object the request was built from, with a null
            // type defaulting to 1.
            result.put("type", this.type != null ? this.type : 1);
        } catch (JSONException ignored) {
        }
        failListener.onResult(result);
    }
}
