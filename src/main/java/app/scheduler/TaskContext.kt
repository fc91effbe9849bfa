package app.scheduler

/**
 * What a Task carries besides its block: mode 1 marks a blocking task (TaskBuffer counts those),
 * and afterTask runs when the block ends.
 */
interface TaskContext {
    val mode: Int
    fun afterTask()
}

object NonBlockingContext : TaskContext {
    override val mode: Int get() = 0
    override fun afterTask() {}
}

object BlockingContext : TaskContext {
    override val mode: Int get() = 1
    override fun afterTask() {}
}
