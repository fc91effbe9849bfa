package ad.serial;

import android.content.Context;
import android.content.SharedPreferences;

import ads.funsdk.AdSdk;

/** Per serial slot id, the layers its ads loaded from lately: a JSON array of {"layer", "t"}. */
public final class LayerPrefs {
    public static final SharedPreferences prefs = AdSdk.context.getSharedPreferences("ad_serial_layer", Context.MODE_PRIVATE);
}
