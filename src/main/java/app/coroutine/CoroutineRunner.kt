package app.coroutine

import coroutines.CoroutineFailure
import coroutines.CoroutineStates
import dispatch.AppCoroutineImpl
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * 一个包装的简单协程运行引擎
 */
object CoroutineRunner {
    fun runAndResume(
        coroutine: AppCoroutineImpl,
        receiver: AppCoroutineImpl,
        function: (Any?, Any) -> Any?,
    ): Any? {
        var result = try {
            function(receiver, coroutine)
        } catch (e: Throwable) {
            CoroutineFailure(e, false)
        }

        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

        result = coroutine.makeCompletion(result)
        if (result === CoroutineStates.UNDECIDED) {
            return COROUTINE_SUSPENDED
        }
        if (result is CoroutineFailure) throw result.cause

        return CoroutineStates.unwrap(result)
    }
}
