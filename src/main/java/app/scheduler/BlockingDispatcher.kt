/*
 * Coroutine dispatcher that sends every block to DefaultDispatcher's shared scheduler tagged with
 * BlockingContext, so blocking work shares the default pool; yields are dispatched with fair =
 * true.
 */
package app.scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

object BlockingDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.scheduler.dispatch(block, BlockingContext, fair = false)
    }

    @InternalCoroutinesApi
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.scheduler.dispatch(block, BlockingContext, fair = true)
    }

    @ExperimentalCoroutinesApi
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        // A limit at or above MAX_POOL_SIZE cannot restrict anything, so the dispatcher itself is
        // returned; zero or negative values fail the require.
        return if (parallelism >= MAX_POOL_SIZE) this else super.limitedParallelism(parallelism)
    }
}
