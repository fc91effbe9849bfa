/*
 * Calls a function with the receiver and the coroutine, then completes the coroutine once with the
 * result. A thrown exception is wrapped as a failed state, so it passes through job completion
 * before it is rethrown to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutine

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * 一个包装的简单协程运行引擎
 */
object CoroutineRunner {
    fun runAndResume(
        coroutine: ScopeCoroutine<*>,
        receiver: ScopeCoroutine<*>,
        function: (Any?, Any) -> Any?,
    ): Any? {
        var result = try {
            function(receiver, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e, false)
        }

        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

        result = coroutine.makeCompletingOnce(result)
        // Children are still running, so the final result arrives later and the caller sees a
        // suspension.
        if (result === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        if (result is CompletedExceptionally) throw result.cause

        return result.unboxState()
    }
}
