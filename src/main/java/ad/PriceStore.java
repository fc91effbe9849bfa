package ad;

import android.content.Context;
import android.content.SharedPreferences;

import ads.funsdk.AdSdk;

/**
 * Shows of units without a cpm: per unit id the show count (key pid) and the summed floor price
 * (key pid + "_", a double stored as its raw long bits).
 */
public final class PriceStore {
    public static final SharedPreferences prefs = AdSdk.context.getSharedPreferences("ad_price", Context.MODE_PRIVATE);
    public static final SharedPreferences.Editor editor = prefs.edit();

    public static double getPrice(String pid) {
        return Double.longBitsToDouble(prefs.getLong(pid + "_", 0L));
    }
}
