/*
 * Routes clicks from six screens by action code, casting the target to the type each branch
 * requires; codes above 4 all finish the upgrade activity. The copy branch here takes the team
 * code rather than the invite content and uses its own tracking label.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.MultProductFragment
import com.callaren.phonelogin.login.HwLoginFrag
import com.quarolia.zsxc.team.invite.InviteActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.xhroi.report.sdk.AppUpgradeActivity
import geo.ReportManager
import privacy.PrivacyDialog

/**
 * Mixed click listener — runs one of several actions on its target, chosen by the action code.
 */
class MixedClickListener(val target: View.OnCreateContextMenuListener, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = target as MultProductFragment
                val context = fragment.context
                // A detached fragment has no context, so the notice page is then not opened.
                if (context != null) {
                    ContextCompat.startActivity(context, Intent(context, MemberNoticeActivity::class.java), null)
                }
            }
            1 -> (target as PrivacyDialog).dismiss()
            2 -> HwLoginFrag.lastVersionClick(target as HwLoginFrag, v)
            3 -> {
                val activity = target as InviteActivity
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_copy_team_code_on_page")
                val manager = activity.getSystemService("clipboard") as ClipboardManager
                manager.setText(activity.binding.tvTeamCode.text)
                Toast.makeText(activity, 2132018049, Toast.LENGTH_SHORT).show()
            }
            // An activated view passes false and an inactive one passes true, so each click flips
            // the agreement state.
            4 -> (target as BelnoTorActivity).setAgreementChecked(!v.isActivated)
            else -> (target as AppUpgradeActivity).finish()
        }
    }
}
