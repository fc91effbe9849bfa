package ad.serial;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layer control of a serial slot: the layer (1-based group) each load succeeded from is kept for
 * ttl seconds; while every kept layer lies below a layer, that upper layer is skipped. The last
 * layer is never skipped.
 */
public final class LayerCache {
    /** How long (s) a success is kept. */
    public static int ttl = 30 * 60;

    public final Context context;

    public LayerCache(Context context) {
        this.context = context;
    }

    private static JSONArray recent(String sid) {
        JSONArray kept = new JSONArray();
        long now = System.currentTimeMillis();
        try {
            JSONArray all = new JSONArray(LayerPrefs.prefs.getString(sid, "[]"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = all.optJSONObject(i);
                if (item != null && now - item.optLong("t") < ttl * 1000L) {
                    kept.put(item);
                }
            }
        } catch (JSONException e) {
            // a broken entry drops the kept layers
        }
        return kept;
    }

    public synchronized void saveLayer(String sid, int layer) {
        JSONArray kept = recent(sid);
        try {
            kept.put(new JSONObject().put("layer", layer).put("t", System.currentTimeMillis()));
        } catch (JSONException e) {
            return;
        }
        LayerPrefs.prefs.edit().putString(sid, kept.toString()).apply();
    }

    public synchronized boolean shouldSkip(int layer, int layerCount, String sid) {
        if (layer >= layerCount) {
            return false;
        }
        JSONArray kept = recent(sid);
        if (kept.length() == 0) {
            return false;
        }
        for (int i = 0; i < kept.length(); i++) {
            if (kept.optJSONObject(i).optInt("layer") <= layer) {
                return false;
            }
        }
        return true;
    }
}
