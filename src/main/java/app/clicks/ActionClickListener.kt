/*
 * Routes view clicks to one of several screen actions chosen by the integer id given at
 * construction, casting the shared target to the type that branch expects. Ids 0 to 3 close a web
 * page, count hidden taps on the about screen, step the camera zoom and handle the purchase
 * button; any other id passes the click to VipAccountDialog. Each id must be paired with a target
 * of the matching type, or the cast throws a ClassCastException.
 */
package app.clicks

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dialog2.ClearTestVipListener
import app.dialog2.EnableTestVipAction
import account.AccountManager
import app.dialog.ConfirmDialog
import app.belnotor.BelnoTorPaySuccessAction
import com.base.subscribe.module.web.WebClientActivity
import com.common.pay.R
import com.common.pay.view.SubAutoRenewalDialog
import com.quarolia.zsxc.AboutActivity
import com.quarolia.camera.home.HomeActivity
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.tools.pay.ui.VipAccountDialog
import com.tools.pay.utils.PayUtils
import geo.ReportManager
import kotlinx.coroutines.launch
import privacy.CallbackSpan

// 按 id 分派各页面的点击动作
class ActionClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> (target as WebClientActivity).finish()

            1 -> {
                val activity = target as AboutActivity
                // 连续点击超过 5 次后切换测试会员
                if (++activity.clickCount > 5) {
                    // The counter is incremented before the comparison, so the sixth tap (6 > 5)
                    // fires and resets the count to 0, and six more taps are needed for the next
                    // toggle.
                    activity.clickCount = 0
                    // A non-VIP account gets test VIP enabled in a coroutine on the activity's
                    // lifecycle scope. A VIP account sees a confirm dialog instead, whose confirm
                    // listener clears it.
                    if (!AccountManager.isVip()) {
                        activity.lifecycleScope.launch { EnableTestVipAction(activity)() }
                    } else {
                        val dialog = ConfirmDialog(activity)
                        dialog.setCanceledOnTouchOutside(false)
                        val message = activity.getString(2132017218)
                        dialog.binding.confirmMessage.text = message
                        dialog.setCancelText(2132017658)
                        dialog.setOkText(2132017666)
                        dialog.onConfirmListener = ClearTestVipListener(activity)
                        dialog.show()
                    }
                }
            }

            2 -> {
                val activity = target as HomeActivity
                ReportManager.trackTypedEvent(2, "click", "btn", "ck_zoom")
                val controller = activity.cameraXController
                val callback: ((Float) -> Unit)? = null
                // 每次放大 0.5 倍，超过 2 倍后回到 1 倍
                val zoom = controller.zoomRatio + 0.5f
                // Trace: 1.0 goes to 1.5 and then to 2.0, which is kept because it is not above 2.
                // The next tap gives 2.5, which falls back to 1.0.
                controller.setZoomRatio(if (zoom > 2.0f) 1.0f else zoom, callback)
            }

            3 -> {
                val activity = target as BelnoTorActivity
                val sku = activity.selectedSku
                // The renewal dialog appears only when a SKU is selected, its skuType is 2 and the
                // agreement checkbox is not activated. Every other case, including no selected
                // SKU, marks the agreement checked and starts payment.
                if (sku != null && sku.skuType == 2 && !activity.binding.agreementCheck.isActivated) {
                    if (activity.selectedSku != null) {
                        val dialog = SubAutoRenewalDialog(activity, BelnoTorPaySuccessAction(activity))
                        val isTrial = activity.selectedSku?.let { AccountManager.isTrialSku(it) } ?: false
                        // Trial SKUs use their trial price text. Other SKUs join price and period
                        // with a slash, giving text shaped like price/period.
                        val priceText = if (isTrial) {
                            AccountManager.getTrialPriceText(activity.selectedSku!!, activity)
                        } else {
                            AccountManager.getPriceText(activity.selectedSku!!) + "/" +
                                    AccountManager.getPeriodText(activity.selectedSku!!, activity, false)
                        }
                        val binding = dialog.binding
                        if (isTrial) {
                            // The agreement name is inserted into the message and then found with
                            // indexOf, so the CallbackSpan covers exactly its characters.
                            // LinkMovementMethod lets the TextView pass taps to that span.
                            val agreement = dialog.context.getString(R.string.s_a_r_p)
                            val text = SpannableString(dialog.context.getString(R.string.s_a_r_h, agreement, priceText))
                            val start = text.indexOf(agreement)
                            text.setSpan(CallbackSpan(dialog), start, agreement.length + start, 33)
                            val content: TextView = binding.tvContent
                            content.movementMethod = LinkMovementMethod.getInstance()
                            content.text = text
                        } else {
                            // Huawei is checked before Honor, so a device reporting both gets the
                            // Huawei text; with neither, the default string is used.
                            val payResId = if (PayUtils.isSupportHuaweiPay()) {
                                R.string.v_p_t_h
                            } else if (PayUtils.isSupportHonorPay()) {
                                R.string.main_pay_honor
                            } else {
                                R.string.v_p_t_a
                            }
                            binding.tvContent.text = dialog.context.getString(
                                R.string.s_a_r_d_t,
                                dialog.context.getString(payResId),
                                priceText
                            )
                        }
                        dialog.show()
                    }
                } else {
                    activity.setAgreementChecked(true)
                    activity.startPay()
                }
            }

            else -> VipAccountDialog.handleClick(target as VipAccountDialog, v)
        }
    }
}
