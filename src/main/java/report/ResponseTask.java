/*
 * Delivers a parsed successful response to the request's callback; HttpRequest posts it to
 * AppConfig.mainHandler, so onSuccess runs there.
 */
package report;

import org.json.JSONObject;

public final class ResponseTask implements Runnable {
    public final HttpRequest request;
    public final JSONObject response;

    public ResponseTask(HttpRequest request, JSONObject response) {
        this.request = request;
        this.response = response;
    }

    @Override
    public final void run() {
        request.callback.onSuccess(response);
    }

}
