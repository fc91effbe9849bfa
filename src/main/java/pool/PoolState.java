package pool;

/** Whether a Poolable instance currently sits in its pool (set on release, cleared on acquire). */
public final class PoolState {
    public volatile boolean inPool;
}
