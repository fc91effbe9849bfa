/*
 * ExecutorCoroutineDispatcher backed by one CoreScheduler built from the constructor's pool
 * settings, which also serves as its executor and is closed with it. Dispatch and yield both
 * submit under NonBlockingContext, yield passing fair = true; both are final so subclasses cannot
 * change the tagging.
 */
package app.scheduler

import kotlin.coroutines.CoroutineContext
import java.util.concurrent.Executor
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi

open class PoolDispatcher(
    name: String,
    corePoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    maxPoolSize: Int
) : ExecutorCoroutineDispatcher() {

    @JvmField
    val scheduler = CoreScheduler(name,corePoolSize,idleWorkerKeepAliveNs,maxPoolSize,)

    override val executor: Executor get() = scheduler

    override fun close() = scheduler.close()

    final override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, NonBlockingContext, fair = false)
    }

    @InternalCoroutinesApi
    final override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, NonBlockingContext, fair = true)
    }

}
