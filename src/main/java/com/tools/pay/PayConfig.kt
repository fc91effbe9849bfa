/*
 * Plain holder types the host fills to configure the pay SDK: logging, device identifiers, version
 * name, UI hooks and push keys. UiBridge carries optional lambdas for showing and hiding loading,
 * loading an avatar and showing a refund contact, plus an optional WeChat handler. PushConfig
 * bundles the push key and secret with an optional handler for incoming messages.
 */
package com.tools.pay

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.entity.PushMessage
import com.tools.pay.entity.SubscribeRecord

// 支付sdk配置，由宿主在 PaySdk.init 时传入
class PayConfig {
    var logEnable: Boolean = false
    var deviceToken: String? = null
    var oaid: String? = null
    var appVersionName: String? = null
    var uiBridge: UiBridge? = null
    var pushConfig: PushConfig? = null
}

// 宿主提供的界面能力
class UiBridge {
    var showLoading: ((Activity) -> Unit)? = null
    var hideLoading: ((Activity) -> Unit)? = null
    var loadAvatar: ((ImageView) -> Unit)? = null
    var showRefundContact: ((Activity, SubscribeRecord) -> Unit)? = null
    var wxHandler: WxHandler? = null
}

// 宿主自己处理微信回调时使用
interface WxHandler : IWXAPIEventHandler {
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler)
}

class PushConfig(
    val appKey: String,
    val messageSecret: String,
    val pushMessageHandler: ((PushMessage) -> Unit)? = null
)
