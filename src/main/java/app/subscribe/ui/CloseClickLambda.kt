/*
 * One-argument click handler that dismisses a VipExitDetainmentDialog and then reports the close
 * to the dialog's callback, if it has one.
 */
package app.subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class CloseClickLambda(
    private val dialog: VipExitDetainmentDialog
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.callback?.clickClose()
    }
}
