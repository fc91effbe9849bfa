package ad;

import android.content.Context;
import android.content.SharedPreferences;

import ads.funsdk.AdSdk;

/** The summed cpm of all shows (key "key_price_total", a double stored as its raw long bits). */
public final class TotalPriceStore {
    public static final SharedPreferences prefs = AdSdk.context.getSharedPreferences("ad_price", Context.MODE_PRIVATE);

    public static void saveTotal(double total) {
        prefs.edit().putLong("key_price_total", Double.doubleToRawLongBits(total)).apply();
    }
}
