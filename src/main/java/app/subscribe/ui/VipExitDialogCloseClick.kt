/*
 * Click handler bound to a VipExitDetainmentDialog whose invoke leaves both the dialog and the
 * view untouched.
 */
package app.subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipExitDialogCloseClick(
    private val dialog: VipExitDetainmentDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        // 点击时不做处理
    }
}
