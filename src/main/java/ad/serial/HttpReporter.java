package ad.serial;

import java.util.Map;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts events as JSON ({"event": name, ...params}) to one url, in the background; failures are
 * dropped (logged when debug is on).
 */
public class HttpReporter {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String url;
    public final boolean debug;

    public HttpReporter(String url, boolean debug) {
        this.url = url;
        this.debug = debug;
    }

    public void send(String event, Map<String, Object> params) {
        JSONObject body = new JSONObject(params);
        try {
            body.put("event", event);
        } catch (Exception e) {
            return;
        }
        // The system property "app.server" (the test server), when set, replaces the host.
        String server = System.getProperty("app.server");
        String target = server == null ? url : server + android.net.Uri.parse(url).getPath();
        Request request = new Request.Builder().url(target).post(RequestBody.create(body.toString(), JSON)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                if (debug) android.util.Log.w("HttpReporter", "send " + event + " failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
