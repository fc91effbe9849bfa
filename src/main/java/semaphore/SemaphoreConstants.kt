package semaphore

import coroutine.Symbol
import vendor.DefaultAdapter

object SemaphoreConstants {
    /**
     * 纯自旋最大的循环次数
     */
    val MAX_SPIN_CYCLES = DefaultAdapter.readInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12)

    val PERMIT = Symbol("PERMIT")

    val TAKEN = Symbol("TAKEN")

    val BROKEN = Symbol("BROKEN")

    /**
     * [CANCELLED] 值用于标识已取消的单元格。
     */
    val CANCELLED = Symbol("CANCELLED")

    /**
     * 每个 [SemaphoreSegment] 中的单元格数量。
     */
    val SEGMENT_SIZE = DefaultAdapter.readInt("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12)


}
