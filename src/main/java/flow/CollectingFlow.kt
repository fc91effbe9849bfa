package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** The flow, running block on each value as it passes. */
fun <T> CollectingFlow(block: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(block)
