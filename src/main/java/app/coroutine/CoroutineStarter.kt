package app.coroutine

import coroutines.BaseCoroutine
import dispatch.resumeCancellable
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * 使用协程构造器完成一个协程的启动
 */
object CoroutineStarter {
    fun startCoroutine(function: suspend BaseCoroutine.() -> Any?, receiver: BaseCoroutine, completion: BaseCoroutine) {
        try {
            function.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellable(Result.success(Unit), null)
        } catch (e: Throwable) {
            // 先通知 completion 失败，再重新抛出
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }
}
