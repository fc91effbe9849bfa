package app.subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

/**
 * Click handler that closes the given AutoRenewalNoticeDialog, whatever view was clicked.
 */
class DismissRenewalClick(
    val dialog: AutoRenewalNoticeDialog,
) : (View) -> Unit {

    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
