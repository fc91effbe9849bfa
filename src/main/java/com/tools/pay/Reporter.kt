/*
 * Logs each event through Logger, then sends it to Umeng analytics with the SDK context.
 */
package com.tools.pay

import com.tools.pay.utils.Logger
import com.umeng.analytics.MobclickAgent

// 支付流程埋点
object Reporter {
    fun onEvent(event: String) {
        Logger.d("report $event")
        MobclickAgent.onEvent(PaySdk.context, event)
    }
}
