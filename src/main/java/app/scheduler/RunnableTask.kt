/*
 * Task that wraps a Runnable, running it and then calling its context's afterTask, which the
 * finally block guarantees even when the block throws.
 */
package app.scheduler

class RunnableTask(
    @JvmField
    val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : Task(submissionTime, taskContext) {

    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    public override fun toString(): String =
        "Task[${block.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(block))}, $submissionTime, $taskContext]"
}
