/*
 * Handles clicks for five screens through one listener class. The action code fixed at
 * construction picks a branch, and that branch casts the stored target to the type it expects, so
 * a mismatched pair throws ClassCastException on click. A branch either delegates to a static
 * click handler on the target's class, toggles state, copies text, or starts and finishes
 * activities. No state is kept between clicks.
 */
package app.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import account.AccountManager
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.template.SubDefaultCancelRenewalDialog
import com.quarolia.zsxc.GuideActivity
import com.quarolia.zsxc.ad.AdBestPriceActivity
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.team.invite.InviteActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.tools.pay.ui.VipAccountDialog
import geo.ReportManager

/**
 * Click listener that runs one of several actions on its target, chosen by the action code.
 */
class ActionClickListener(val target: View.OnCreateContextMenuListener, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = target as MultProductFragment
                if (fragment.exitDialogEnabled) {
                    fragment.showExitDialog()
                } else {
                    // The fragment's activity is null once the fragment is detached, and then the
                    // click does nothing.
                    val activity: Activity? = fragment.activity
                    activity?.finish()
                }
            }
            1 -> SubDefaultCancelRenewalDialog.chooseMonthClick(target as SubDefaultCancelRenewalDialog, v)
            2 -> {
                val activity = target as GuideActivity
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_now_experience")
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                // Users without membership see the ad offer page after the guide
                if (!AccountManager.isVip()) {
                    val intent = Intent(activity, AdBestPriceActivity::class.java)
                    intent.putExtra("event", "homepage_ad")
                    intent.putExtra("adScene", "HOME_LAUNCH")
                    // This page is started after HomeActivity, so it sits above home in the back
                    // stack. The guide is finished whether or not the user is a member.
                    activity.startActivity(intent)
                }
                activity.finish()
            }
            3 -> {
                val activity = target as InviteActivity
                val manager = activity.getSystemService("clipboard") as ClipboardManager
                manager.setText(activity.binding.tvInviteContent.text)
                Toast.makeText(activity, 2132018049, Toast.LENGTH_SHORT).show()
            }
            // Passes the inverse of the clicked view's activated state, so an activated view
            // unchecks the agreement and an inactive one checks it.
            4 -> (target as BelnoTorActivity).setAgreementChecked(!v.isActivated)
            else -> VipAccountDialog.payFreeClick(target as VipAccountDialog, v)
        }
    }
}
