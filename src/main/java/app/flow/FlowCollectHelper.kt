package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn

object FlowCollectHelper {
    /** The flow without repeats of the value just sent. */
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Collects the flow in scope until scope ends. */
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    fun <T> launch(flow: Flow<T>, scope: CoroutineScope): Job = launchIn(flow, scope)
}
