/*
 * Coroutine exception handler, registered under the CoroutineExceptionHandler key, that passes any
 * uncaught exception to the holder's onDismiss function when that function is set.
 */
package app.subscribe.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    private val handler: LambdaHolder
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.onDismiss?.invoke(exception)
    }
}
