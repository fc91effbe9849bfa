/*
 * Handles four click kinds on a KeyEvent.Callback target: toggling the login agreement checkbox,
 * dismissing and then confirming the protocol dialog, switching tabs in TabScrollerView, and
 * passing subscription info clicks to SubInfoClickHandler.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.quarolia.zsxc.home.ui.TabScrollerView
import com.tools.pay.SubInfoClickHandler
import com.tools.pay.ui.SubInfoActivity
import app.dialog3.ProtocolDialog

class RouterClickListener(val callback: KeyEvent.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = callback as ALiLoginActivity
                activity.viewBinding.cbAgreement.isChecked = !activity.viewBinding.cbAgreement.isChecked
            }
            1 -> {
                val dialog = callback as ProtocolDialog
                dialog.dismiss()
                dialog.onConfirm()
            }
            2 -> {
                val view1 = callback as TabScrollerView
                // The clicked child's position is compared with the current index, and the
                // difference gives the step count. Clicking child 1 while the index is 4 calls
                // selectPreviousTab(3); clicking the current tab does nothing.
                val indexOfChild = view1.indexOfChild(view)
                val d = view1.index
                if (indexOfChild == d) {
                    return
                }
                if (indexOfChild < d) {
                    view1.selectPreviousTab(d - indexOfChild)
                } else {
                    view1.selectNextTab(indexOfChild - d)
                }
            }
            else -> SubInfoClickHandler.handleClick(callback as SubInfoActivity, view!!)
        }
    }
}
