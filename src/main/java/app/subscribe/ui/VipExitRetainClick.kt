package app.subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/**
 * Click handler that forwards any click to the dialog's confirm button, running that button's own
 * click handling.
 */
class VipExitRetainClick(
    val dialog: VipExitDetainmentDialog,
) : (android.view.View) -> Unit {

    override fun invoke(p1: View) {
        dialog.binding.btnConfirm.performClick()
    }
}
