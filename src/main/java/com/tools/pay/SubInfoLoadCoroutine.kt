/*
 * Loads the subscription details and fills the SubInfoActivity's views. run queries the channels
 * in activity.channels until a result carries a payChannel, then stores that channel in
 * activity.cachedState for CancelSubscribeCoroutine. It shows the next payment date, the amount
 * and the channel app name, and each one falls back to the no-info text.
 */
package com.tools.pay

import android.widget.TextView
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.ui.SubInfoActivity
import java.text.SimpleDateFormat
import java.util.Locale

class SubInfoLoadCoroutine(
    private val activity: SubInfoActivity
) {

    suspend fun run() {
        var info: SubscribeInfo? = null
        for (it in activity.channels) {
            // A channel is queried only while no earlier result had a payChannel; after a match,
            // the loop continues without making more queries.
            if (info == null || info.payChannel == null) {
                info = PaySdk.querySubscribeInfo(it)
            }
        }
        if (info == null) {
            info = SubscribeInfo()
        }
        activity.cachedState = info.payChannel ?: -1
        activity.findViewById<TextView>(R.id.next_pay_date).text =
            info.nextTime?.takeIf { it > 0 }?.let {
                try {
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(it)
                } catch (e: Exception) {
                    ""
                }
            } ?: activity.getString(R.string.pay_sdk_no_sub_info)

        // The amount is divided by 100, so 1990 shows as "19.9元"; a zero or negative amount shows
        // the no-info text.
        activity.findViewById<TextView>(R.id.next_pay_amount).text =
            info.amount?.takeIf { it > 0 }?.let {
                "${it / 100F}元"
            } ?: activity.getString(R.string.pay_sdk_no_sub_info)

        activity.findViewById<TextView>(R.id.pay_channel).text =
            info.payChannel?.let {
                PaySdk.getPayChannelAppName(it)
            } ?: activity.getString(R.string.pay_sdk_no_sub_info)
        // The cancel button is enabled only when renewalStatus equals 1.
        activity.findViewById<TextView>(R.id.cancel_sub).isEnabled = info.renewalStatus == 1
    }
}
