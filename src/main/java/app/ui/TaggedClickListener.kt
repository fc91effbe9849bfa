/*
 * Handles clicks for seven kinds of target by action code, and each branch casts the untyped
 * target first. The product branch carries the purchase flow. It checks for a selected product and
 * a network, reports the pay click and notifies subCallback. It then pays directly or, for a
 * subscription whose agreement box is unchecked, shows a protocol dialog built around the selected
 * product. The other branches close screens, forward to static login handlers, run the privacy
 * agreement callback or share the team code.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.module.product.MultProductFragment
import com.global.pay.ui.view.AIToolBar
import com.callaren.phonelogin.login.HwLoginFrag
import com.quarolia.zsxc.photo.PhotoResultActivity
import com.quarolia.zsxc.team.invite.InviteActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import app.util.AppHelpers
import report.AppConfig
import report.DeviceUtils
import app.subscribe.ui.Logger2
import app.subscribe.ui.ProductSelectAction
import app.dialog3.ProtocolDialog
import geo.ReportManager
import privacy.PrivacyDialog

class TaggedClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = target as MultProductFragment
                // The selected pay channel is read once and passed both to the pay entity built
                // for subCallback and to requestPay.
                val count = fragment.selectedPayChannel
                val entity = fragment.productAdapter?.mSelectProduct
                if (entity != null) {
                    if (!AppHelpers.netState().a) {
                        Toast.makeText(fragment.context, R.string.string_network_error, Toast.LENGTH_SHORT).show()
                    } else {
                        Logger2.debug("XhReport", "event = pay_click")
                        if (DeviceUtils.isMainProcess(AppConfig.context, AppConfig.processName())) {
                            AppConfig.reportEvent("pay_click", null, false)
                        }
                        // clickPay is sent before the agreement check, so subCallback hears it
                        // even when the protocol dialog appears instead of a payment.
                        fragment.subCallback?.clickPay(fragment.source, entity.createRealPayProductEntity(count))
                        if (entity.isSubProduct() && !fragment.viewBinding.checkBox.isChecked) {
                            // Agreement not accepted yet: show the protocol dialog instead of paying
                            val shown = fragment.tipDialog
                            // A dialog already on screen is left alone. Otherwise a fresh one
                            // replaces any hidden instance when a product and context are
                            // available, and whatever tipDialog then holds is shown.
                            if (shown == null || !shown.isShowing) {
                                val selected = fragment.productAdapter?.mSelectProduct
                                if (selected != null) {
                                    val context = fragment.context
                                    if (context != null) {
                                        val dialog = ProtocolDialog(context, selected, ProductSelectAction(fragment, selected))
                                        fragment.tipDialog = dialog
                                    }
                                }
                                fragment.tipDialog?.show()
                            }
                        } else {
                            fragment.requestPay(entity, count)
                        }
                    }
                } else {
                    Logger2.error("MultProductFragment", "select skuDetail is null")
                }
            }
            1 -> {
                val dialog = target as PrivacyDialog
                dialog.onAgree.invoke()
                dialog.dismiss()
            }
            2 -> {
                val bar = target as AIToolBar
                val callback = bar.onBackClick
                if (callback != null) {
                    callback.invoke(v)
                } else {
                    // Without a back callback, the bar finishes its context only when that context
                    // is itself an Activity; otherwise the click does nothing.
                    val context = bar.context
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
            3 -> HwLoginFrag.googleLoginClick(target as HwLoginFrag, v)
            4 -> (target as PhotoResultActivity).finish()
            5 -> {
                val activity = target as InviteActivity
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_share_team_code_on_page")
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", activity.binding.tvTeamCode.text)
                // The SEND intent with a plain-text type lets the system offer any app that
                // accepts shared text.
                intent.type = "text/plain"
                activity.startActivity(intent)
            }
            else -> (target as BelnoTorActivity).switchPayType(1)
        }
    }
}
