/*
 * Runs one click action chosen by the integer code, casting target to the type that code expects.
 * The actions are: cancel and dismiss an agreement dialog, pass the click on to a purchase-success
 * dialog, confirm a dialog, cancel a logout, abandon a shot, ask before leaving a team, or request
 * storage permission from the watermark screen. The code and target must be given as a matching
 * pair, since a mismatched target makes the cast throw only when the view is clicked.
 */
package app.ui.listener

import android.view.View
import app.dialog.ConfirmDialog
import app.team.LeaveTeamConfirmAction
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.home.ui.ShotOptionView
import com.quarolia.zsxc.team.mine.TeamHeaderHolder
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import dialogs.LogoutDialog
import permission.PermissionHelper
import permission.PermissionRequest
import geo.ReportManager

class ActionClickListener(action: Int, target: Any) : View.OnClickListener {
    val action: Int
    val target: Any

    init {
        this.action = action
        this.target = target
    }

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                val dialog = this.target as SubscribeAgreementDialog
                // onCancel runs before dismiss, and the dialog is dismissed even when no callback
                // is set.
                dialog.onCancel?.invoke()
                dialog.dismiss()
            }
            1 -> AutoRenewalVipBuySuccessDialog.handleClick(
                this.target as AutoRenewalVipBuySuccessDialog,
                view
            )
            2 -> {
                val dialog = this.target as ConfirmDialog

                // Dismisses when no confirm listener is set or it returns false; a listener
                // returning true keeps the dialog open.
                if (!(dialog.onConfirmListener?.invoke(dialog) ?: false)) {
                    dialog.dismiss()
                }
            }
            3 -> {
                val dialog = this.target as LogoutDialog
                val onClick = dialog.cancelCallback
                onClick?.invoke();
                dialog.dismiss()
            }
            4 -> {
                val onClick = this.target as ShotOptionView
                onClick.onShotOptionsListener?.onAbandon()
            }
            5 -> {
                val holder = this.target as TeamHeaderHolder
                // The team is left only through LeaveTeamConfirmAction for this holder, which runs
                // when the user confirms in this dialog.
                val confirmDialog = ConfirmDialog(view!!.context)
                confirmDialog.setMessageText(R.string.team_leave_tips)
                confirmDialog.setCancelText(R.string.cancel)
                confirmDialog.setOkText(R.string.confirm)
                confirmDialog.onConfirmListener = LeaveTeamConfirmAction(holder)
                confirmDialog.show()
            }
            else -> {
                // Every code other than 0 to 5 comes here: it reports the share click, then asks
                // for storage permissions, passing false and 108 unchanged to requestPermissions.
                val activity = this.target as WatermarkSaveActivity
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_share_on_save")

                PermissionHelper.requestPermissions(
                    activity,
                    PermissionRequest(
                        PermissionHelper.storagePermissions,
                        WatermarkSaveActivity.ResultDialogAction(activity)
                    ),
                    WatermarkSaveActivity.WatermarkDialogTextProvider(activity),
                    false,
                    108
                )
            }
        }
    }
}
