/*
 * A thread pool that runs each submitted block on a daemon thread named after the scheduler and
 * numbered from 1 in creation order. Because the queue is a SynchronousQueue, no task waits in a
 * queue: each one goes to an idle thread or to a new thread, up to maxPoolSize. Both dispatch and
 * execute wrap the block in a RunnableTask stamped with the submit time in nanoseconds.
 */
package app.scheduler

import java.io.Closeable
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * At least two threads even on one core: 1 processor gives 2, 8 give 8.
 */
internal val CORE_POOL_SIZE: Int = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
/**
 * (1 shl 21) - 2 is 2097150.
 */
internal const val MAX_POOL_SIZE: Int = (1 shl 21) - 2
/**
 * 60 s is 60,000,000,000 ns.
 */
internal val IDLE_WORKER_KEEP_ALIVE_NS: Long = TimeUnit.SECONDS.toNanos(60)
internal const val DEFAULT_SCHEDULER_NAME: String = "DefaultDispatcher"

/**
 * The pool behind PoolDispatcher: keeps corePoolSize threads, adds threads up to maxPoolSize while
 * all are busy and lets the extra ones go after idleWorkerKeepAliveNs.
 */
class CoreScheduler(
    private val name: String,
    corePoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    maxPoolSize: Int
) : Executor, Closeable {

    private val threadCount = AtomicInteger()

    private val pool = ThreadPoolExecutor(
        corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS, SynchronousQueue(),
        ThreadFactory { r -> Thread(r, "$name-worker-${threadCount.incrementAndGet()}").apply { isDaemon = true } }
    )

    fun dispatch(block: Runnable, taskContext: TaskContext, fair: Boolean) {
        pool.execute(RunnableTask(block, System.nanoTime(), taskContext))
    }

    /**
     * Plain Executor use marks each command non-blocking.
     */
    override fun execute(command: Runnable) = dispatch(command, NonBlockingContext, fair = false)

    /**
     * shutdown accepts no new tasks but lets running ones finish.
     */
    override fun close() = pool.shutdown()
}
