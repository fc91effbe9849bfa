package ads.tracking;

import java.util.HashMap;

/**
 * Show and click state of the ads of one provider whose SDK listener keeps none (express feed
 * ads): each report tells the provider whether the ad was shown/clicked before. L is the listener
 * type of the provider's ads.
 */
public final class AdCache<A, L> {
    private final AdTracker<A> provider;
    private final HashMap<A, boolean[]> states = new HashMap<>();

    public AdCache(AdTracker<A> provider) {
        this.provider = provider;
    }

    private boolean[] stateOf(A ad) {
        boolean[] state = states.get(ad);
        if (state == null) {
            state = new boolean[2];
            states.put(ad, state);
        }
        return state;
    }

    public synchronized void reportShow(A ad, String... tid) {
        boolean[] state = stateOf(ad);
        provider.reportShowSucceedWithTid(ad, state[0], tid);
        state[0] = true;
    }

    public synchronized void reportClick(A ad, String... tid) {
        boolean[] state = stateOf(ad);
        provider.reportClickWithTid(ad, state[1], tid);
        state[1] = true;
    }

    public synchronized void remove(A ad) {
        states.remove(ad);
    }
}
