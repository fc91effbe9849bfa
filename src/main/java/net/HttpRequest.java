/*
 * Runs a blocking request: execute opens the URL with params appended, reads the whole body as
 * UTF-8 text and returns it with the status code in an HttpResponse.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A blocking GET with the params in the query string. */
public final class HttpRequest {
    public final String url;
    public final RequestParams params;

    public HttpRequest(String url, RequestParams params) {
        this.url = url;
        this.params = params;
    }

    public HttpResponse execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(params.appendTo(url)).openConnection();
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(15_000);
        try {
            int code = connection.getResponseCode();
            // Codes of 400 and up keep their body in the error stream, which can be null, so error
            // text still reaches the caller.
            InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (stream != null) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                stream.close();
            }
            return new HttpResponse(code, out.toString(StandardCharsets.UTF_8.name()));
        } finally {
            connection.disconnect();
        }
    }
}
