/*
 * Passes each emitted state straight to the callback on the caller's coroutine.
 */
package app.belnotor

import result.RequestResult

/**
 * 将收到的状态转发给回调
 */
class StateEmitterCollector(
    private val callback: (RequestResult<*>) -> Unit
) {
    
    suspend fun emit(state: RequestResult<*>) {
        callback(state)
    }
}
