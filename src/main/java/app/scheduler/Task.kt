/*
 * Runnable base holding submission time and context, defaulting to 0 and NonBlockingContext.
 */
package app.scheduler

import kotlin.jvm.JvmField

abstract class Task(
    @JvmField
    var submissionTime: Long,
    @JvmField
    var taskContext: TaskContext
) : Runnable {
    constructor() : this(0, NonBlockingContext)
}
