package app.ui

import app.subscribe.ui.BooleanResult
import app.subscribe.ui.MultProductAction
import com.base.subscribe.module.product.MultProductFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Product load result handler coroutine — waits the given delay before hiding the loading
 * state and showing the network state from the result.
 */
suspend fun productLoadCoroutine(delayMillis: Long, fragment: MultProductFragment, result: MultProductAction) {
    // Only the delay runs on IO. The UI calls below run back on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        delay(delayMillis)
    }
    fragment.hideLoading()
    // result must be a BooleanResult. Any other MultProductAction throws ClassCastException.
    MultProductFragment.showNetworkState(fragment, (result as BooleanResult).value)
}
