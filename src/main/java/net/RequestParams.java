/*
 * Builds a request URL by adding each map entry as a query parameter to a base URL.
 */
package net;

import android.net.Uri;

import java.util.Map;

/** Query parameters of a request. */
public final class RequestParams {
    public final Map<String, Object> params;

    public RequestParams(Map<String, Object> params) {
        this.params = params;
    }

    public String appendTo(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values become strings through String.valueOf, so a null value is sent as the text
            // null.
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
