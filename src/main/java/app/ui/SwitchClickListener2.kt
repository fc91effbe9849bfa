/*
 * Routes a click by index. Index 0 finishes the SubFeatureFragment's host activity, index 1 goes
 * to PlNoSmsFrag's Huawei login handler, and any other index goes to AlertDialogBuilder's
 * negative-button handler.
 */
package app.ui

import android.view.View
import com.base.subscribe.module.product.SubFeatureFragment
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.tools.pay.AlertDialogBuilder

// Shared click listener; index selects which screen's action runs.
class SwitchClickListener2(val listener: View.OnCreateContextMenuListener, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // activity is null when the fragment is detached, and the click then does nothing.
            0 -> (listener as SubFeatureFragment).activity?.finish()
            1 -> PlNoSmsFrag.onHuaweiLoginClicked(listener as PlNoSmsFrag, view)
            else -> AlertDialogBuilder.onNegativeClicked(listener as AlertDialogBuilder, view)
        }
    }
}
