/*
 * Dispatches clicks by an action ID to one of four handlers, casting the untyped target to
 * whatever that branch needs. The product branch records the click time, shows loading and starts
 * the product coroutine in the view model's scope. It then closes any open exit dialog. The last
 * branch acts only when no login token is stored.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.MultProductFragment
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import app.util.AppHelpers
import android.content.ClipboardManager
import app.dialog.ConfirmDialog
import app.location.AppPrefs
import invite.InviteDialog
import geo.ReportManager

/**
 * Click dispatcher — runs the action selected by an action ID on its target.
 */
class ClickDispatchListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = target as MultProductFragment
                fragment.lastClickTime = System.currentTimeMillis()
                fragment.showLoading()
                val model = fragment.viewModel
                val source = fragment.source
                // The block runs in viewModelScope, so it is cancelled when the view model is
                // cleared rather than when this view goes away.
                AppHelpers.launchWithHolder(model.viewModelScope, ProductLaunchBlock(source, model))
                val exitDialog = fragment.exitDialog
                if (exitDialog != null) {
                    // Dismissal is skipped when no exit dialog was ever created.
                    BaseSubDialog.safeDismiss(exitDialog)
                }
            }
            1 -> (target as View).visibility = View.GONE
            2 -> {
                val dialog = target as InviteDialog
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_copy_team_code_on_dialog")
                val manager = dialog.context.getSystemService("clipboard") as ClipboardManager
                manager.setText(dialog.binding.tvTeamCode.text)
                Toast.makeText(dialog.context, 2132018049, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Every action ID other than 0, 1 and 2 ends here. When a login token is present,
                // the click has no effect.
                val activity = target as BelnoTorActivity
                // Not logged in: ask the user to log in first
                if (AppPrefs.getInstance(activity).getLoginToken() == null) {
                    val dialog = ConfirmDialog(activity)
                    dialog.setTitle(2132018237)
                    dialog.setMessageText(2132018258)
                    dialog.setOkText(2132018256)
                    dialog.onConfirmListener = { BelnoTorActivity.DialogConfirmAction(activity)(); false }
                    dialog.show()
                }
            }
        }
    }
}
