/*
 * Holds the tuning values and marker symbols for a segment-based semaphore. The spin limit and
 * segment size can be overridden through JVM system properties, with defaults of 100 and 16.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package semaphore

import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.systemProp

object SemaphoreConstants {
    /**
     * 纯自旋最大的循环次数
     */
    val MAX_SPIN_CYCLES = systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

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
    val SEGMENT_SIZE = systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)


}
