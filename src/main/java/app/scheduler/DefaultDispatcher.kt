/*
 * Singleton PoolDispatcher built from the default scheduler constants; it refuses close, since the
 * same scheduler is also used by BlockingDispatcher.
 */
package app.scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

object DefaultDispatcher : PoolDispatcher(
    name = DEFAULT_SCHEDULER_NAME,
    corePoolSize = CORE_POOL_SIZE,
    idleWorkerKeepAliveNs = IDLE_WORKER_KEEP_ALIVE_NS,
    maxPoolSize = MAX_POOL_SIZE
) {


    override fun close(): Unit = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")

    @ExperimentalCoroutinesApi
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        // Requests of at least CORE_POOL_SIZE return this unchanged; smaller ones get a limited
        // view from the superclass.
        return if (parallelism >= CORE_POOL_SIZE) this else super.limitedParallelism(parallelism)
    }

    override fun toString(): String = "Dispatchers.Default"

}
