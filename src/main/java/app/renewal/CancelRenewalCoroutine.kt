/*
 * Cancels the subscription at the fragment's pending index through PaySdk, then updates and
 * reloads the fragment.
 */
package app.renewal

import com.base.subscribe.R
import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import com.tools.pay.PaySdk

class CancelRenewalCoroutine(private val fragment: AutoRenewalFrag) {

    suspend fun run() {
        val subscribeResponse = PaySdk.cancelSubscribe(fragment.pendingIndex)
        val s = subscribeResponse?.message
        val boolean =
            subscribeResponse != null && s != null && s.isSuccess()
        // A null response or message counts as failure, leaving the label unchanged.
        if (boolean) {
            fragment.binding?.labelOne?.setText(R.string.str_close)
        }
        fragment.loadData()
    }
}
