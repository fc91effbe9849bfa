package app.scheduler

import kotlin.coroutines.CoroutineContext
import z9.f1_2

open class PoolDispatcher(
    name: String,
    corePoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    maxPoolSize: Int
) : f1_2() {

    /**
     * BlockingDispatcher dispatches onto DefaultDispatcher's instance of this scheduler.
     */
    @JvmField
    val scheduler = CoreScheduler(name,corePoolSize,idleWorkerKeepAliveNs,maxPoolSize,)

    /**
     * dispatch and dispatchYield differ only in the fair flag; both tag tasks NonBlockingContext.
     */
    final override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, NonBlockingContext, fair = false)
    }

    final override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, NonBlockingContext, fair = true)
    }

}
