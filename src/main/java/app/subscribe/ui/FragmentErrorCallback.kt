/*
 * Handles one value in two ways, picked by kind. With kind 0 it writes a String into the shared
 * ObjectRef target, where the caller reads it after the callback returns. Any other kind takes the
 * value as the Throwable from SingleProductFragment's data load, hides the loading indicator, logs
 * the error and offers a network-error dialog.
 */
package app.subscribe.ui

import app.subscribe.dialog.NetErrorDialog
import com.base.subscribe.module.product.SingleProductFragment
import kotlin.jvm.internal.Ref

internal class FragmentErrorCallback(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val tag = p1 as String
                (target as Ref.ObjectRef<String>).element = tag
            }
            else -> {
                val throwable = p1 as Throwable
                val fragment = target as SingleProductFragment
                fragment.dismissLoading()
                // An exception with no message is logged as an empty string.
                AppLog2.debug("SingleProductFragment", "initData() 异常 = " + (throwable.message ?: ""))
                fragment.dismissLoading()
                // No dialog is shown when the fragment has no context. Retry is routed to
                // LoginViewFactory with kind 0.
                fragment.context?.apply {
                    val netErrorDialog = NetErrorDialog(this, LoginViewFactory(0, fragment))
                    netErrorDialog.show()
                }
            }
        }
    }
}
