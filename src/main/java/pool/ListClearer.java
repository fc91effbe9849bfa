/*
 * Resetter for pooled lists that clears each list on release, so every acquire gets it back empty.
 */
package pool;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListClearer implements FactoryPools.Resetter<List<?>> {
    @Override
    public void reset(@NonNull List<?> list) {
        list.clear();
    }
}
