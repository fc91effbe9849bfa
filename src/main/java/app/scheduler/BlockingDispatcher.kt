package app.scheduler

import ea.n_2
import kotlin.coroutines.CoroutineContext
import z9.e0_2

object BlockingDispatcher : e0_2() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Same pool as DefaultDispatcher, but tasks are tagged BlockingContext instead of
        // NonBlockingContext.
        DefaultDispatcher.scheduler.dispatch(block, BlockingContext, fair = false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.scheduler.dispatch(block, BlockingContext, fair = true)
    }

    override fun limitedParallelism(parallelism: Int): e0_2 {
        n_2.a(parallelism)
        // The cutoff is MAX_POOL_SIZE here, not CORE_POOL_SIZE.
        return if (parallelism >= MAX_POOL_SIZE) this else super.limitedParallelism(parallelism)
    }
}
