package app.belnotor

import app.ad.AdConfigResult

/**
 * 将收到的状态转发给回调
 */
class StateEmitterCollector(
    private val callback: (AdConfigResult<Unit>) -> Unit
) {
    
    /**
     * The callback is not suspending, so each state is passed on at once, in emit order.
     */
    suspend fun emit(state: AdConfigResult<Unit>) {
        callback(state)
    }
}
