package ads.tracking;

import android.os.SystemClock;

/** One load of an ad unit: its token and when it started (elapsed realtime), and the ad it brought. */
public final class AdRecord<A> {
    public final LoadToken token;
    public final long startedAt = SystemClock.elapsedRealtime();
    public A ad;

    public AdRecord(LoadToken token) {
        this.token = token;
    }
}
