/*
 * Performs one JSON HTTP call whose body is either a JSONObject or a JSONArray, and reports the
 * outcome to an HttpCallback. send blocks the calling thread; sendAsync runs a POST on
 * AppConfig.executor. Results are never delivered inline: a 200 response parsed as a JSONObject is
 * posted to AppConfig.mainHandler as a ResponseTask, and any other status or any exception posts
 * an ErrorResponseTask with the status code or -1.
 */
package report;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.log.ReportLog;
import tasks.ErrorResponseTask;

public final class HttpRequest {
    public final String url;

    public final JSONObject jsonBody;

    public final JSONArray arrayBody;

    public final HttpCallback callback;

    /**
     * Each constructor sets one body field and leaves the other null.
     */
    public HttpRequest(String url, JSONObject body, HttpCallback callback) {
        this.url = url;
        this.jsonBody = body;
        this.arrayBody = null;
        this.callback = callback;
    }

    public HttpRequest(String url, JSONArray body, HttpCallback callback) {
        this.url = url;
        this.jsonBody = null;
        this.arrayBody = body;
        this.callback = callback;
    }

    public final void send(String method) {
        // builder gathers method, URL, body and outcome into one log entry that is printed only
        // when AppConfig.isDebug is true.
        StringBuilder builder = new StringBuilder();
        builder.append(method).append(" ").append(url);
        HttpURLConnection connection = null;
        try {
            URL targetUrl = new URL(url);
            connection = (HttpURLConnection) targetUrl.openConnection();
            // Only POST writes a body; any other method sends headers alone.
            boolean needWriteBody = "POST".equals(method);
            connection.setDoOutput(needWriteBody);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod(method);
            // Connect and read each time out after 30 s, which ends in the exception path with
            // code -1.
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setRequestProperty("connection", "keep-alive");
            // disable gzip
            connection.setRequestProperty("Content-Encoding", "identity");
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json");

            //noinspection CollectionWithInitialCapacity
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();

            if (needWriteBody) {
                // With both body fields null an empty string is still written, giving a
                // zero-length POST.
                String body = "";
                if (jsonBody != null) {
                    body = jsonBody.toString();
                } else if (arrayBody != null) {
                    body = arrayBody.toString();
                }
                if (!TextUtils.isEmpty(body)) {
                    builder.append("\nbody = ").append(body);
                }

                OutputStream os = connection.getOutputStream();
                // Note: UTF-8 only
                OutputStreamWriter osw = new OutputStreamWriter(os, StandardCharsets.UTF_8);
                osw.write(body);
                osw.flush();
                osw.close();
                os.close(); //don't forget to close the OutputStream
            }

            int statusCode = connection.getResponseCode();
            // Only 200 counts as success; other 2xx codes such as 204 take the error path with
            // their status.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                // OK
                InputStream stream = connection.getInputStream();
                StringWriter writer = new StringWriter();
                // No charset is given, so the response is decoded with the platform default
                // charset.
                InputStreamReader reader = new InputStreamReader(stream);
                try {
                    char[] buffer = new char[4096];
                    int read;
                    while ((read = reader.read(buffer)) != -1) {
                        writer.write(buffer, 0, read);
                    }
                } finally {
                    reader.close();
                }
                String response = writer.toString();
                if (AppConfig.isDebug()) {
                    builder.append("\nresponse = ").append(response);
                    ReportLog.logReport("XHReportSdk", builder.toString());
                }
                // A response that is not a JSON object throws here and is reported as -1, not as
                // its status.
                JSONObject jsonResponse = new JSONObject(response);
                AppConfig.mainHandler.post(new ResponseTask(this, jsonResponse));
            } else {
                // ERROR
                if (AppConfig.isDebug()) {
                    builder.append("\nerror = ").append(statusCode);
                    ReportLog.logReport("XHReportSdk", builder.toString());
                }
                // Posting to the main handler means callbacks never run on the network thread.
                AppConfig.mainHandler.post(new ErrorResponseTask(statusCode, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (AppConfig.isDebug()) {
                builder.append("\nerror = ").append(e.getMessage());
                ReportLog.logReport("XHReportSdk", builder.toString());
            }
            AppConfig.mainHandler.post(new ErrorResponseTask(-1, this));
        } finally {
            // The connection is released on every path, after the result has been posted.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final void sendAsync() {
        // Always POST; the executor thread does the blocking network work.
        AppConfig.executor.execute(() -> send("POST"));
    }

    /**
     * onFailure receives the HTTP status for non-200 replies and -1 for exceptions, including
     * unparsable bodies.
     */
    public interface HttpCallback {
        void onSuccess(@NonNull JSONObject response);

        void onFailure(int error);
    }
}
