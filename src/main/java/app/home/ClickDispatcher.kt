/*
 * Routes a click by type. 0 reports a cancel event and dismisses a ConfirmDialog. 1 hands the
 * click to AlertDialogBuilder, and any other value goes to SubInfoClickHandler.
 */
package app.home

import android.view.View
import com.tools.pay.AlertDialogBuilder
import com.tools.pay.SubInfoClickHandler
import com.tools.pay.ui.SubInfoActivity
import dialog.ConfirmDialog
import geo.ReportManager

class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        // target must be the class expected for type, or the cast throws.
        when (type) {
            0 -> {
                val dialog = target as ConfirmDialog
                ReportManager.trackTypedEvent(2, "click", "btn", "throw_cancel")
                dialog.dismiss()
            }

            1 -> AlertDialogBuilder.handleClick(target as AlertDialogBuilder, v)
            else -> SubInfoClickHandler.handleClick(target as SubInfoActivity, v)
        }
    }
}
