package report;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the config loaders when requests may run, so their parked retries go out.
 */
public final class ReadyDispatcher {
    public final List<ReadyListener> listeners = new ArrayList<>();

    public void dispatch(boolean ready) {
        ConfigLoader.enabled = ready;
        for (ReadyListener listener : new ArrayList<>(listeners)) {
            listener.onResult(ready);
        }
    }
}
