package app.belnotor

import result.AdConfigResult

/**
 * 将收到的状态转发给回调
 */
class StateEmitterCollector(
    private val callback: (AdConfigResult<*>) -> Unit
) {
    
    /**
     * The callback is not suspending, so each state is passed on at once, in emit order.
     */
    suspend fun emit(state: AdConfigResult<*>) {
        callback(state)
    }
}
