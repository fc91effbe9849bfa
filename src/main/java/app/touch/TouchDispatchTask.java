package app.touch;

import adinfo.AdInfo2;

/** Hands a shown ad to the touch statistics (run shortly after the show report). */
public final class TouchDispatchTask implements Runnable {
    private final TouchTracker tracker;
    private final AdInfo2 info;
    private final Object ad;

    public TouchDispatchTask(TouchTracker tracker, AdInfo2 info, Object ad) {
        this.tracker = tracker;
        this.info = info;
        this.ad = ad;
    }

    @Override
    public void run() {
        tracker.onAdShown(info, ad);
    }
}
