package app.subscribe.ui

import app.coroutine.AppScope
import app.product.FetchProductTask
import app.subscribe.dialog.NetErrorDialog
import com.base.subscribe.module.product.MultProductViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * type 0: dismisses a [NetErrorDialog]; otherwise: logs a product fetch failure and starts the fetch again.
 */
class ViewActionLambda(private val type: Int, private val target: Any) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (type) {
            0 -> (target as NetErrorDialog).dismiss()
            else -> {
                val e = arg as Throwable
                val message = e.message
                // A null exception message is logged as an empty string.
                Logger2.error("MultProductViewModel", "fetchProduct 异常 = ".plus(message ?: ""))
                val model = target as MultProductViewModel
                val handler = ProductFetchExceptionHandler(null)
                // Refetches on the app-wide scope on the main thread, so the retry is not tied to
                // the caller's lifecycle. Errors go to ProductFetchExceptionHandler.
                @Suppress("UNCHECKED_CAST")
                AppScope.scope.launch(
                    handler + Dispatchers.Main,
                    block = FetchProductTask(null, model) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
