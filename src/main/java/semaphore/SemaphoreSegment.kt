/*
 * Defines one node of the semaphore's segment list, holding SEGMENT_SIZE atomic cells. When a
 * waiter in a cell is cancelled, onCancellation writes CANCELLED into that cell and then reports
 * the slot through onSlotCleaned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package semaphore

import kotlinx.coroutines.internal.Segment
import semaphore.SemaphoreConstants.CANCELLED
import semaphore.SemaphoreConstants.SEGMENT_SIZE
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

/**
 * Each segment in this linked list is a fixed-size array of [SEGMENT_SIZE] cells.
 */
class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    val cells = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override val numberOfSlots: Int
        get() = SEGMENT_SIZE

    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // The marker is written before onSlotCleaned is called, so the cell already reads
        // CANCELLED when the slot is counted.
        cells[index] = CANCELLED
        onSlotCleaned()
    }

    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
