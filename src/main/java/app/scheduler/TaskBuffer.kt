/*
 * Fixed ring of 128 task slots addressed by two ever-growing counters masked with 0x7f, so counter
 * 130 maps to slot 2. offer fills the slot at the producer index and then advances it; poll claims
 * the consumer index with a CAS before clearing its slot; takeAt removes a task from a given slot
 * directly. A counter tracks how many buffered tasks are blocking (mode 1).
 */
package app.scheduler

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.Volatile

class TaskBuffer {

    @Volatile
    private var blockingTasksInBuffer = 0

    @Volatile
    private var consumerIndex = 0

    @Volatile
    private var lastScheduledTask: Any? = null

    @Volatile
    private var producerIndex = 0

    @JvmField
    val buffer = AtomicReferenceArray<Task?>(128)

    /**
     * Tries to add [task] to the buffer, returns the non-null task if buffer is full
     */
    fun offer(task: Task): Task? {
        // A gap of 127 counts as full, and the task is handed back to the caller instead of being
        // stored.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) return task
        // Mode 1 marks a blocking task
        if (task.taskContext.mode == 1) {
            blockingTasksInUpdater.incrementAndGet(this)
        }
        val index = producerIndexUpdater.get(this) and 0x7f
        // A consumer may already have advanced past this slot without clearing it yet, so wait for
        // it to empty.
        while (buffer.get(index) != null) {
            Thread.yield()
        }
        buffer.lazySet(index, task)
        // Published after the slot write, so a consumer that sees the new index finds the task in
        // place.
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    /**
     * Retrieves and removes task from the head of queue
     */
    fun poll(): Task? {
        while (true) { // Poll is lock-free
            val tailLocal = consumerIndexUpdater.get(this)
            if (tailLocal - producerIndexUpdater.get(this) == 0) return null
            val index = tailLocal and 0x7f
            if (consumerIndexUpdater.compareAndSet(this, tailLocal, tailLocal + 1)) {
                // A null slot means takeAt already took this task; the index is consumed anyway,
                // so move on to the next one.
                val element = buffer.getAndSet(index, null) ?: continue
                if (element.taskContext.mode == 1) {
                    blockingTasksInUpdater.decrementAndGet(this)
                }
                return element
            }
        }
    }

    /**
     * Takes the task stored at [index] if its blocking mode equals [blocking],
     * returns null if there is none or another thread took it first
     */
    fun takeAt(index: Int, blocking: Boolean): Task? {
        val slot = index and 0x7f
        val task = buffer.get(slot)
        if (task != null) {
            if ((task.taskContext.mode == 1) == blocking) {
                var taken = false
                // Retries only while the slot still holds this task; once another thread clears or
                // replaces it, give up and return null.
                do {
                    if (buffer.compareAndSet(slot, task, null)) {
                        taken = true
                        break
                    }
                } while (buffer.get(slot) === task)
                if (taken) {
                    if (blocking) {
                        blockingTasksInUpdater.decrementAndGet(this)
                    }
                    return task
                }
                return null
            }
        }
        return null
    }

    companion object {
        @JvmField
        val lastScheduledTaskUpdater: AtomicReferenceFieldUpdater<TaskBuffer, Any> = AtomicReferenceFieldUpdater.newUpdater(
            TaskBuffer::class.java, Any::class.java, "lastScheduledTask"
        )
        @JvmField
        val producerIndexUpdater: AtomicIntegerFieldUpdater<TaskBuffer> = AtomicIntegerFieldUpdater.newUpdater(
            TaskBuffer::class.java, "producerIndex"
        )
        @JvmField
        val consumerIndexUpdater: AtomicIntegerFieldUpdater<TaskBuffer> = AtomicIntegerFieldUpdater.newUpdater(
            TaskBuffer::class.java, "consumerIndex"
        )
        @JvmField
        val blockingTasksInUpdater: AtomicIntegerFieldUpdater<TaskBuffer> = AtomicIntegerFieldUpdater.newUpdater(
            TaskBuffer::class.java, "blockingTasksInBuffer"
        )
    }
}
