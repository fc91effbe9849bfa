package ad.config;

import org.json.JSONObject;

import ad.h5.H5Detector;
import app.subscribe.ui.Logger2;

/**
 * Run when the configured path found no ad JSON in an ad: searches the ad's fields for the JSON
 * object and logs the class it sits in, so a path (key_ad_ripper_path_config) can be set.
 */
public final class WebLauncher implements Runnable {
    private final Object ad;

    public WebLauncher(Object ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        Object json = H5Detector.findByType(ad, JSONObject.class.getName());
        Logger2.debug("ad json search in " + (ad == null ? null : ad.getClass().getName()) + ": " + (json != null));
    }
}
