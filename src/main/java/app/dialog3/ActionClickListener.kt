/*
 * Routes a view click to one of several screens, picked by kind, casting target to the type that
 * kind expects. Kind 0 hands off to AutoRenewalVipBuySuccessDialog.handleClick, 1 and 2 close
 * dialogs, 3 forwards to the shot option listener, 4 builds and shows a team nickname edit dialog,
 * and every other value runs the watermark save flow. A target that does not match its kind fails
 * with ClassCastException only when the click happens.
 */
package app.dialog3

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.quarolia.zsxc.databinding.LayoutTeamEditContentBinding
import com.quarolia.zsxc.home.ui.ShotOptionView
import com.quarolia.zsxc.team.mine.TeamHeaderHolder
import com.quarolia.zsxc.watermark.WatermarkSaveActivity
import app.dialog.ConfirmDialog
import dialogs.LogoutDialog
import geo.ReportManager
import permission.PermissionHelper
import permission.PermissionRequest
import app.team.EditTeamNameClickListener
import app.team.ui.TeamCommonDialog

// Shared click listener; kind selects how the target handles the click.
class ActionClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.kind) {
            0 -> AutoRenewalVipBuySuccessDialog.handleClick(this.target as AutoRenewalVipBuySuccessDialog, v)
            1 -> {
                val dialog = this.target as ConfirmDialog
                val listener = dialog.onCancelListener
                // The cancel listener can veto the close: the dialog is dismissed when no listener
                // is set or it returns false, and stays open when it returns true.
                if (listener == null || !listener(dialog)) {
                    dialog.dismiss()
                }
            }
            2 -> (this.target as LogoutDialog).dismiss()
            3 -> {
                val view = this.target as ShotOptionView
                // The click is dropped when no listener is registered.
                view.onShotOptionsListener?.onWatermarkSelect()
            }
            4 -> {
                val holder = this.target as TeamHeaderHolder
                val context = (holder.itemView.context)
                // A new dialog is built on every click, using the context of the holder's item
                // view.
                val confirmDialog = TeamCommonDialog(context)
                val inflater = LayoutInflater.from(context)
                val binding = LayoutTeamEditContentBinding.inflate(inflater)
                // Nicknames are capped at 10 characters as they are typed.
                binding.contentInput.filters = arrayOf(InputFilter.LengthFilter(10))
                val rootView: View = binding.rootLayout
                // The edit layout goes into the dialog's content area before any texts are set.
                confirmDialog.binding.contentLayout.addView(rootView)

                confirmDialog.setTip(context.getString(2132018184))
                val string = context.getString(2132018183)
                if (string != null) {
                    confirmDialog.binding.subTitleText.setText(string)
                    confirmDialog.binding.subTitleText.setVisibility(View.VISIBLE)
                } else {
                    confirmDialog.binding.subTitleText.setVisibility(View.GONE)
                }
                confirmDialog.setContent(context.getString(2132018144))
                // The confirm handler gets the edit binding so it can read the typed name, plus
                // the holder and the dialog it must close.
                val clickListener = EditTeamNameClickListener(
                    binding, context, holder, confirmDialog
                )
                confirmDialog.binding.btnConfirm.setOnClickListener(clickListener)
                confirmDialog.setTitle(context.getString(2132018026))
                confirmDialog.show()
            }
            else -> {
                val activity = this.target as WatermarkSaveActivity
                // The event is tracked before the permission request, so every click is counted
                // whatever the permission outcome.
                ReportManager.trackTypedEvent(
                    2, "click", "btn",
                    "ck_save_on_save"
                )
                // Pairs the storage permissions with a SaveAdClickAction bound to this activity,
                // and supplies the activity's text provider for the permission dialog texts.
                PermissionHelper.requestPermissions(
                    activity,
                    PermissionRequest(
                        PermissionHelper.storagePermissions,
                        WatermarkSaveActivity.SaveAdClickAction(activity)
                    ),
                    WatermarkSaveActivity.WatermarkDialogTextProvider(activity), false, 108
                )
            }
        }
    }
}
