package app.subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

class VipExpireCloseClick(
    private val dialog: VipExpireDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(dialog) {
            // The dialog closes first, then callback, if set, is told about the close.
            dismiss()
            callback?.clickClose()
        }
    }
}
