package app.touch;

import adinfo.AdInfo2;

/**
 * Touch statistics of the shown ads: the ad shown last. No touch positions are recorded, so no
 * report gets touch arguments.
 */
public final class TouchTracker {
    private static final TouchTracker INSTANCE = new TouchTracker();

    public static TouchTracker getInstance() {
        return INSTANCE;
    }

    public AdInfo2 shownInfo;
    public Object shownAd;

    public synchronized void onAdShown(AdInfo2 info, Object ad) {
        shownInfo = info;
        shownAd = ad;
    }

    /** Touch arguments for the tracker key's event; null, none are recorded. */
    public Object[] extraArgs(String key, String event) {
        return null;
    }
}
