/*
 * Turns one click into one of several actions, chosen by the integer type fixed at construction.
 * The held object is cast to the class that branch expects, so type and object must match or the
 * cast throws when the click happens. Codes 0 to 3 each have their own branch, and every other
 * value falls through to the payment activity branch.
 */
package privacy

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.common.pay.view.SubAutoRenewalDialog
import com.callaren.phonelogin.login.HwLoginFrag
import com.quarolia.zsxc.LauncherActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import invite.InviteDialog

class ActionClickListener(private val thiz: View.OnCreateContextMenuListener, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val dialog = thiz as SubAutoRenewalDialog
                dialog.dismiss()
            }

            1 -> {
                val fragment = thiz as HwLoginFrag
                HwLoginFrag.onViewClicked(fragment, v)
            }

            2 -> {
                val activity = thiz as LauncherActivity
                activity.finish()
            }

            3 -> {
                val dialog = thiz as InviteDialog
                // Copies the invite code shown in the dialog's binding to the system clipboard,
                // then confirms with a short toast.
                val clipboard = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(dialog.binding.tvInviteCode.text)
                Toast.makeText(dialog.context, R.string.invite_copy_success, Toast.LENGTH_SHORT).show()
            }

            else -> {
                // Reached for any type other than 0 to 3, including negative values.
                val activity = thiz as BelnoTorActivity
                activity.switchPayType(0)
            }
        }

    }
}
