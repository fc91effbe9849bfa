package ad.serial;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * Daily reset of the serial slots' group ratios (the slots with autoRatio register in loaders):
 * message 101 resets every group, stores the time (key_l_clr_t) and comes again a day later.
 */
public final class SkuCallback {
    public static final ArrayList<SerialAdLoader> loaders = new ArrayList<>();
    public static boolean scheduled;

    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 101) {
                return;
            }
            synchronized (loaders) {
                for (SerialAdLoader loader : loaders) {
                    if (loader.groupRatios != null) {
                        for (AdEventListener ratio : loader.groupRatios.values()) {
                            ratio.reset();
                        }
                    }
                }
            }
            RatioPrefs.editor.putLong("key_l_clr_t", System.currentTimeMillis()).apply();
            sendEmptyMessageDelayed(101, 24L * 60 * 60 * 1000);
        }
    };
}
