package app.scheduler

import ea.n_2
import z9.e0_2

/**
 * Process-wide dispatcher shared by BlockingDispatcher; close always throws instead of shutting it
 * down.
 */
object DefaultDispatcher : PoolDispatcher(
    name = DEFAULT_SCHEDULER_NAME,
    corePoolSize = CORE_POOL_SIZE,
    idleWorkerKeepAliveNs = IDLE_WORKER_KEEP_ALIVE_NS,
    maxPoolSize = MAX_POOL_SIZE
) {


    override fun close(): Unit = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")

    override fun limitedParallelism(parallelism: Int): e0_2 {
        n_2.a(parallelism)
        // CORE_POOL_SIZE or more returns this dispatcher unchanged; only smaller limits reach the
        // base implementation.
        return if (parallelism >= CORE_POOL_SIZE) this else super.limitedParallelism(parallelism)
    }

    override fun toString(): String = "Dispatchers.Default"

}
