/*
 * HttpCallback whose success and failure methods both do nothing, so every response and error code
 * is discarded.
 */
package report;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class NoopCallback implements HttpRequest.HttpCallback {
    @Override
    public final void onSuccess(@NonNull JSONObject response) {
    }

    @Override
    public final void onFailure(int error) {
    }

}
