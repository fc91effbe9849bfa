package phonelogin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Counts [time] down to 0 one second a step: start first, next with each value left, end after 0. */
class CountDownCoroutine(
    private val time: Int,
    private val start: (CoroutineScope) -> Unit,
    private val end: () -> Unit,
    private val next: (Int) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        start(scope)
        for (left in time downTo 0) {
            next(left)
            delay(1000)
        }
        end()
    }
}
