/*
 * Fills AutoRenewalFrag's views from subscription info; null info leaves them untouched. It makes
 * the container opaque, records the pay channel, shows the amount converted from cents, the
 * formatted next renewal time, and a label.
 */
package app.subscribe.ui

import com.base.subscribe.R
import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import app.util.AppHelpers
import com.tools.pay.entity.SubscribeInfo

internal class SubscribeInfoBinder(private val fragment: AutoRenewalFrag) : (SubscribeInfo?, Int) -> Unit {
    override fun invoke(subscribeInfo: SubscribeInfo?, unused: Int) {
        if (subscribeInfo != null) {
            fragment.binding?.container?.alpha = 1f
            fragment.binding?.container?.alpha = 1f
            // A missing pay channel is stored as -1.
            fragment.pendingIndex = subscribeInfo.payChannel ?: -1
            subscribeInfo.amount?.toLong()?.apply {
                fragment.binding?.labelTwo?.text = AppHelpers.centsToYuan(this.toString())
            }
            subscribeInfo.nextTime?.toLong()?.apply {
                fragment.binding?.labelThree?.text = DateFormatter.format("yyyy.MM.dd HH:mm", this)
            }
            // Only renewalStatus 1 shows the cancel-auto-renewal text; any other value, including
            // null, shows the close text.
            fragment.binding?.labelOne?.setText(if (subscribeInfo.renewalStatus == 1) R.string.str_cancel_auto_renewal else R.string.str_close)
        }
    }
}
