package app.scheduler

import z9.k0_2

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
        "Task[${block.javaClass.simpleName}@${k0_2.a(block)}, $submissionTime, $taskContext]"
}
