/*
 * Provides object pools that create instances on demand. FactoryPool wraps a size-bounded
 * synchronized pool and asks its Factory for a new object whenever the pool is empty. It runs its
 * Resetter on every object handed back. For objects implementing Poolable, the PoolState.inPool
 * flag is cleared on acquire and set on release, so the flag follows whether the object sits in
 * the pool.
 */
package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class FactoryPools {
    public interface Poolable {
        @NonNull
        PoolState getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(@NonNull T instance);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.SynchronizedPool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // Pools.SynchronizedPool returns null when it holds no idle object, and that null
            // triggers creation through the factory.
            T instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                // Level 2 is Log.VERBOSE, so this creation message appears only when verbose
                // logging is enabled for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new ".concat(String.valueOf(instance.getClass())));
                }
            }
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().inPool = false;
            }
            return instance;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().inPool = true;
            }
            // The reset runs before the object is offered back. release returns false when the
            // pool already holds its maximum number of idle objects.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    /**
     * This is the default resetter used by create; it leaves released objects unchanged.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
        }
    };

    @NonNull
    public static <T> FactoryPool<T> create(int maxPoolSize, @NonNull Factory<T> factory) {
        // maxPoolSize caps how many idle objects are kept, not how many objects the factory may
        // create.
        return new FactoryPool(new Pools.SynchronizedPool(maxPoolSize), factory, NO_OP_RESETTER);
    }
}
