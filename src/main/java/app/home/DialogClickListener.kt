/*
 * Handles clicks from home-screen dialogs; clickId decides how outer and inner are cast. Id 0
 * confirms undoing the last shot, id 1 focuses the invite dialog's input and raises the keyboard,
 * and any other id forwards to AlertDialogBuilder.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.quarolia.camera.home.HomeActivity
import com.tools.pay.AlertDialogBuilder
import geo.ReportManager
import invite.InviteDialog
import prompt.ConfirmDialog
import shotdata.ShotList

class DialogClickListener(private val clickId: Int, private val outer: Any, private val inner: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickId) {
            0 -> {
                val that = outer as HomeActivity
                val dialog = inner as ConfirmDialog
                ReportManager.trackTypedEvent(2, "click", "btn", "revocation_sure")
                val list = ShotList.shots
                // removeLastOrNull leaves an empty list unchanged, so confirming with no shots
                // still runs the steps below.
                list.removeLastOrNull()
                // 撤销后叠放视图回退一张
                val boxStack = that.binding.boxStack
                var index = boxStack.currentIndex
                // At index 0 the stack stays put. At index 2 it moves to 1 and shows that box,
                // passing false to showBox.
                if (index > 0) {
                    index--
                    boxStack.currentIndex = index
                    boxStack.showBox(index, false)
                }
                that.updateShotUi(list.isNotEmpty())
                dialog.dismiss()
            }
            1 -> {
                val dialog = outer as InviteDialog
                val activity = inner as Activity
                val nameInput = dialog.binding.inputEdit
                // The field is made focusable before requestFocus, since a view that cannot take
                // focus ignores the request. The cursor then moves to the end of the existing
                // text.
                nameInput.isFocusable = true
                nameInput.isFocusableInTouchMode = true
                nameInput.requestFocus()
                nameInput.setSelection(nameInput.text.length)
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(nameInput, 0)
            }
            else -> AlertDialogBuilder.handleClick(outer as View.OnClickListener, inner as AlertDialogBuilder, v)
        }
    }
}
