/*
 * Builds a coroutine from a suspend block with the given receiver and completion, wraps it with
 * the context's interceptor, and starts it by resuming with Unit in cancellable mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * 使用协程构造器完成一个协程的启动
 */
object CoroutineStarter {
    fun startCoroutine(function: suspend AbstractCoroutine<Any?>.() -> Any?, receiver: AbstractCoroutine<Any?>, completion: AbstractCoroutine<Any?>) {
        try {
            function.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            // 先通知 completion 失败，再重新抛出
            completion.resumeWith(Result.failure(e))
            // The completion is failed first, and then the error is rethrown so the caller sees it
            // as well.
            throw e
        }
    }
}
