/*
 * Routes one click callback to one of three actions chosen by kind: a privacy click on a
 * NativeResponse ad, closing a PuzzleDialog, or the join-team button of a BelnoTorActivity. For
 * the join button, the code logs the click and then takes one of two paths. With no stored login
 * token and a device that reports internet, it starts phone one-key login. With a token, it opens
 * a dialog that collects a team code and passes it to a ClickHandler on confirm.
 */
package app.ui.actions

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import account.AccountManager
import app.dialog2.PuzzleDialog
import app.location.AppPrefs
import app.picker.ui.ClickHandler
import app.team.ui.TeamCommonDialog
import app.belnotor.PhoneLoginListener
import result.RequestResult
import net.NetworkHolder
import com.baidu.mobads.sdk.api.NativeResponse
import com.callaren.phonelogin.PhoneLoginHelper
import com.quarolia.zsxc.databinding.LayoutTeamEditContentBinding
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import geo.ReportManager

// kind selects how the click is handled and what target is
class ActionClickListener(private val kind: Int, private val target: Any) : android.view.View.OnClickListener {

    /**
     * Each cast throws ClassCastException if target is not the type that kind implies; any kind
     * other than 0 or 1 is treated as the join-team case.
     */
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> (target as NativeResponse).privacyClick()
            1 -> {
                val dialog = target as PuzzleDialog
                // The callback runs before dismiss, so the dialog is still showing when it runs; a
                // null callback is skipped.
                dialog.dismissCallback?.invoke()
                dialog.dismiss()
            }
            else -> {
                val activity = target as BelnoTorActivity
                // Ignore clicks while a request is still loading
                if (activity.viewModel.joinState.value != RequestResult.Loading<Any?>(null)) {
                    ReportManager.trackTypedEvent(2, "click", "btn", "ck_join_team")
                    // Without a stored login token the user is sent to login instead of the join
                    // dialog.
                    if (!AppPrefs.getInstance(activity).hasLoginToken()) {
                        val onLogin = BelnoTorActivity.LoginSuccessHandler(activity)
                        // The ConnectivityManager is fetched on first use and cached in the shared
                        // NetworkHolder, so later clicks reuse it.
                        if (NetworkHolder.connectivityManager == null) {
                            val systemService = activity.getSystemService("connectivity")
                            NetworkHolder.connectivityManager = systemService as ConnectivityManager
                        }
                        val manager = NetworkHolder.connectivityManager
                        val activeNetwork: Network? = manager?.activeNetwork
                        val networkCapabilities: NetworkCapabilities? =
                            activeNetwork?.let { manager?.getNetworkCapabilities(it) }
                        // No active network, or no capabilities for it, counts as offline.
                        val hasCapability =
                            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                        if (!hasCapability) {
                            // When offline, a failure is reported to any registered listener and a
                            // toast is shown; no login is started.
                            AccountManager.eventListener?.invoke("fail", "reason", "-1_net_err", 0)
                            Toast.makeText(activity, 2132017343, Toast.LENGTH_SHORT).show()
                        } else {
                            val loginCallback = PhoneLoginListener(activity, onLogin)
                            // The callback, which carries the LoginSuccessHandler, is registered
                            // before the login flow starts.
                            PhoneLoginHelper.setLoginCallBack(loginCallback)
                            PhoneLoginHelper.startOneKeyLogin(activity)
                        }
                    } else {
                        val dialog = TeamCommonDialog(activity)
                        val editViewBinding = LayoutTeamEditContentBinding.inflate(LayoutInflater.from(activity))
                        // Team codes are at most six upper-case characters
                        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6), InputFilter.AllCaps())
                        val editText: EditText = editViewBinding.editText
                        // Assigning replaces any filters set by the layout.
                        editText.filters = filters
                        editText.requestFocus()
                        val root: FrameLayout = editViewBinding.root
                        dialog.binding.flContent.addView(root)
                        // Touches outside do not close the dialog; the cancel button is shown
                        // instead.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setTitle(activity.getString(2132018081))
                        dialog.binding.btnCancel.visibility = View.VISIBLE
                        dialog.setContent(null)
                        // The confirm handler gets the whole binding, so it can read the typed
                        // code from editText.
                        val clickHandler = ClickHandler(1, editViewBinding, activity)
                        dialog.binding.btnConfirm.setOnClickListener(clickHandler)
                        dialog.show()
                    }
                }
            }
        }
    }
}
