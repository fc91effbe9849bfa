/*
 * Dispatches a click by kind to one of nine actions, each casting target to its own type. The
 * actions are dismissing the login alert, closing the message list, hiding a search view,
 * forwarding an input click, toggling the camera torch, picking a watermark option, starting the
 * team intro login flow, opening a team-name edit dialog, or cancelling a subscription. The
 * pairing of kind and target is the caller's contract: a mismatch throws ClassCastException when
 * clicked. Any kind other than 0 to 7 reaches the subscription branch.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.common.pay.push.MessageListActivity
import com.google.android.material.search.SearchView
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.LayoutTeamEditContentBinding
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.home.ui.TakePhotoOptionView
import com.quarolia.zsxc.team.TeamIntroActivity
import com.quarolia.zsxc.team.mine.TeamNameHolder
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.tools.pay.ui.SubInfoActivity
import app.team.ui.PhoneLoginCallback
import app.team.ui.TeamCommonDialog
import app.team.NameEditConfirmListener
import app.location.AppPrefs
import geo.ReportManager
import net.NetworkHolder
import account.AccountManager

class DispatchClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as LoginAlertDialog
                dialog.dismiss()
            }
            1 -> {
                val activity = target as MessageListActivity
                activity.finish()
            }
            2 -> (target as SearchView).hide()
            3 -> (target as PlVerifyInputFrag).onInputClick(view)
            4 -> {
                val activity = target as HomeActivity
                val l = activity.cameraXController
                val r1: (Boolean, Boolean) -> Unit = activity::updateFlashIcon
                // The torch only toggles when the bound camera reports a flash unit. With no
                // camera or no flash, the stored torch flag is forced off and the icon is
                // refreshed with (false, false).
                if (l.camera?.getCameraInfo()?.hasFlashUnit() == true) {
                    val cameraControl = l.camera?.getCameraControl()
                    if (cameraControl != null) {
                        // The flag is flipped first and that same value goes to enableTorch and
                        // the icon callback, so all three agree. If the camera control is null,
                        // nothing changes and the click still returns here.
                        l.torchEnabled = !l.torchEnabled
                        cameraControl.enableTorch(l.torchEnabled)
                        r1.invoke(l.torchEnabled, true)
                    }
                    return
                }
                l.torchEnabled = false
                r1.invoke(false, false)
            }
            5 -> {
                val view1 = target as TakePhotoOptionView
                val a2 = view1.optionListener
                a2?.onWatermarkSelect()
            }
            6 -> {
                val activity = target as TeamIntroActivity
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_experience_now")
                val factory = AppPrefs
                val str = factory.getInstance(activity).getLoginToken()
                val message = "loginToken:" + (str ?: "null")
                // A stored login token skips login. It opens BelnoTorActivity with NEXT_SUB false
                // and closes the intro screen.
                if (factory.getInstance(activity).hasLoginToken()) {
                    val intent = Intent(activity, BelnoTorActivity::class.java)
                    intent.putExtra("NEXT_SUB", false)
                    activity.startActivity(intent)
                    activity.finish()
                    return
                }
                // The handler is built before the network check but is only used when login goes
                // ahead.
                val b2 = TeamIntroActivity.AutoRenewHandler(activity)
                // The connectivity manager is fetched once and cached in the shared NetworkHolder,
                // so later clicks reuse it.
                if (NetworkHolder.connectivityManager == null) {
                    val systemService = activity.getSystemService(Context.CONNECTIVITY_SERVICE)
                    NetworkHolder.connectivityManager = systemService as ConnectivityManager
                }
                // A missing manager, no active network or no capabilities all count as offline. In
                // that case the failure is reported with reason -1_net_err and a toast is shown
                // instead of starting login.
                if (!(NetworkHolder.connectivityManager?.let { m -> m.getActiveNetwork()?.let { m.getNetworkCapabilities(it) } }?.hasCapability(12) ?: false)) {
                    AccountManager.eventReporter?.invoke("fail", "reason", "-1_net_err", 0)
                    Toast.makeText(activity, R.string.tips_login_failed, Toast.LENGTH_SHORT).show()
                    return
                }
                // The callback wraps the activity and the auto-renew handler, and it is set on the
                // helper before one-key login starts.
                val e1 = PhoneLoginCallback(activity, b2)
                val phoneLoginHelper = PhoneLoginHelper
                phoneLoginHelper.setLoginCallBack(e1)
                phoneLoginHelper.startOneKeyLogin(activity)
            }
            7 -> {
                val holder = target as TeamNameHolder
                val context = view!!.getContext() ?: return
                val dialog = TeamCommonDialog(context)
                val binding = LayoutTeamEditContentBinding.inflate(LayoutInflater.from(context))
                // Team names are capped at 15 characters while typing.
                binding.contentInput.setFilters(arrayOf(InputFilter.LengthFilter(15)))
                val a2 = binding.root
                dialog.binding.contentContainer.addView(a2)
                dialog.setTip(context.getString(R.string.tips_team_name_limit))
                dialog.setContent(context.getString(R.string.team_modify_title))
                // Confirm handling lives in NameEditConfirmListener, which gets the input binding,
                // context, holder and dialog it needs.
                val x_ = NameEditConfirmListener(binding, context, holder, dialog)
                dialog.binding.confirmButton.setOnClickListener(x_)
                dialog.setTitle(context.getString(R.string.dialog_team_edit))
                dialog.show()
            }
            else -> (target as SubInfoActivity).cancelSubscription(view!!)
        }
    }
}
