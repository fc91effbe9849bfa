/*
 * Queries subscription info for the codes 5, 1 and 7 concurrently, picks the one whose
 * renewalStatus is 1, and passes that info and its code to the callback. Code 7 wins over 5, and 5
 * wins over 1. When no channel is renewing, or when anything inside the block throws, the callback
 * receives null and -1.
 */
package app.renewal

import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RenewalStatusLoader(private val callback: (SubscribeInfo?, Int) -> Unit) {

    suspend fun load(scope: CoroutineScope) {
        val runCatching = runCatching {
            val deferredGp = scope.async {
                PaySdk.querySubscribeInfo(5)
            }
            val deferredCopuon = scope.async {
                PaySdk.querySubscribeInfo(1)
            }
            val deferredPixelPay = scope.async {
                PaySdk.querySubscribeInfo(7)
            }
            // All three queries are already started, so the awaits only collect results and do not
            // run the queries one after another.
            val subscribeInfoGp = deferredGp.await()
            val subscribeInfoCoupon = deferredCopuon.await()
            val subscribeInfoPixelPay = deferredPixelPay.await()
            val pixelPayRenewal =
                subscribeInfoPixelPay != null && subscribeInfoPixelPay.renewalStatus == 1
            val gpRenewal = subscribeInfoGp != null && subscribeInfoGp.renewalStatus == 1
            val couponRenewal =
                subscribeInfoCoupon != null && subscribeInfoCoupon.renewalStatus == 1
            // Example: if 5 and 7 are both renewing, this picks 5 first, and the check below
            // replaces it with 7.
            var subscribeType = if (gpRenewal) 5 else if (couponRenewal) 1 else -1
            if (pixelPayRenewal) {
                subscribeType = 7
            }

            callback.invoke(
                if (pixelPayRenewal) {
                    subscribeInfoPixelPay
                } else if (gpRenewal) {
                    subscribeInfoGp
                } else if (couponRenewal) {
                    subscribeInfoCoupon
                } else {
                    null
                }, subscribeType
            )
        }
        // Any exception from a query or an await is reported as no renewing subscription.
        runCatching.onFailure {
            callback.invoke(null, -1)
        }
    }
}
