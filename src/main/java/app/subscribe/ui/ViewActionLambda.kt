package app.subscribe.ui

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.ProductErrorLambda
import app.subscribe.dialog.NetErrorDialog
import com.base.subscribe.module.product.MultProductViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * type 0: dismisses a [NetErrorDialog]; otherwise: logs a product fetch failure and publishes it, so the page shows its network error.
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
                // Runs on the app-wide scope on the main thread, so it is not tied to the caller's
                // lifecycle; a failure in it is dropped.
                ProcessLifecycleOwner.get().lifecycleScope.launch(CoroutineErrorHandler2() + Dispatchers.Main) {
                    ProductErrorLambda(model)
                }
            }
        }
    }
}
