package com.tools.pay

// Resumes the payment of the recorded order id, or fails the pay callback when
// no order id is recorded.
suspend fun resumePendingPay() {
    val pendingOrderId = WeChatPlatform.pendingOrderId
    if (pendingOrderId != null) {
        WeChatPlatform.checkSignResult(pendingOrderId)
    } else {
        // Without a recorded order there is nothing to check; dropping the callback stops a second
        // report.
        WeChatPlatform.payCallback?.onFail(-4)
        WeChatPlatform.payCallback = null
    }
}
