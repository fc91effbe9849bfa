/*
 * Continuation state for HomeViewModel.tickClock. On resumption, invokeSuspend stores the result
 * and re-enters tickClock with this same object, so the call continues from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import com.quarolia.camera.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ModelContinuation(
    val model: HomeViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation
) {
    var viewModel: HomeViewModel? = null
    var timestamp: Long = 0
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flags the call as a resumption
        state = state or Int.MIN_VALUE
        // The cast lets tickClock start as a suspend extension with model as receiver. A suspended
        // return passes straight back to the caller.
        @Suppress("UNCHECKED_CAST")
        return (HomeViewModel::tickClock as suspend HomeViewModel.() -> Unit)
            .startCoroutineUninterceptedOrReturn(model, this as Continuation<Unit>)
    }
}
