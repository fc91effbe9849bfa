// Stand-in for the pay SDK's Alipay platform (pay channel 1) with the Alipay SDK under it, and for its Huawei (5) and
// Honor (7) platforms with the makers' account and pay kits under them: none is in the tree and no registry serves
// them. Registered like the other platforms (manifest meta-data PAY_PLATFORM), each pays and signs in through its
// app: without the app, PAY_RESULT_NOT_INSTALL; else the pay server makes the order, the app opens on it and answers
// at AlipayResultActivity ("pay_channel", Alipay when absent; "resultStatus" 9000 done, 6001 cancelled; "auth_code"
// for a sign-in, which the pay server's login takes). Nothing here pays: a purchase counts only when the pay server
// reports the order paid, which it does only after the pay channel's notice.
package com.tools.pay.alipay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.tools.pay.AppScopes
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.PlatformRegistry
import com.tools.pay.R
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class AppPayPlatform(override val payChannel: Int, private val uri: String) : IPlatform {

    private var loginListener: LoginListener? = null
    private var pendingOrder: Pair<String, PayCallback>? = null

    override fun login(request: LoginRequest, listener: LoginListener?) {
        val activity = request.activity
        if (activity == null || !PaySdk.isAppInstalled(payChannel)) {
            listener?.onError(PaySdk.PAY_RESULT_NOT_INSTALL, "",
                PaySdk.context.getString(R.string.pay_sdk_failed_not_install, PaySdk.getPayChannelAppName(payChannel)))
            return
        }
        loginListener = listener
        listener?.onStart()
        open(activity, "auth")
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        val activity = request.activity ?: return callback.onFail(PaySdk.PAY_RESULT_PARAM_ERROR)
        if (!PaySdk.isAppInstalled(payChannel)) return callback.onFail(PaySdk.PAY_RESULT_NOT_INSTALL)
        AppScopes.getLifecycleScope(activity).launch {
            val orderId = Request.createSkuPayOrder(request.sku.id, request.customData, request.userName)?.payOrderId
                ?: return@launch callback.onFail(PaySdk.PAY_RESULT_ORDER_ERROR)
            pendingOrder = orderId to callback
            open(activity, "pay&payOrderId=$orderId")
        }
    }

    private fun open(activity: Activity, action: String) = activity.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(uri + action)))

    /** The app's answer to the pending sign-in, else to the pending payment. */
    fun onResult(status: String?, authCode: String?) {
        val login = loginListener
        val order = pendingOrder
        loginListener = null
        if (login == null) pendingOrder = null
        val cancelled = status == "6001"
        MainScope().launch {
            if (login != null) {
                val response = if (status == "9000" && authCode != null) Request.login(payChannel, authCode) else null
                if (response?.isSuccess() == true) login.onSuccess(PaySdk.queryUser())
                else login.onError(if (cancelled) PaySdk.PAY_RESULT_USER_CANCEL else PaySdk.PAY_RESULT_OTHER_ERROR, "",
                    PaySdk.context.getString(if (cancelled) R.string.pay_sdk_login_cancel else R.string.pay_sdk_login_fail))
            } else if (order != null) {
                when {
                    cancelled -> order.second.onFail(PaySdk.PAY_RESULT_USER_CANCEL)
                    Request.queryPayOrderStatus(order.first)?.isSignSuccess == true -> order.second.onSuccess()
                    else -> order.second.onFail(PaySdk.PAY_RESULT_OTHER_ERROR)
                }
            }
        }
    }
}

object AliPayPlatform : AppPayPlatform(PaySdk.PAY_CHANNEL_ALI, "alipays://platformapi/startapp?appId=20000067&action=")
object HuaweiPlatform : AppPayPlatform(PaySdk.PAY_CHANNEL_HUAWEI, "hwid://com.huawei.hwid/?action=")
object HonorPlatform : AppPayPlatform(PaySdk.PAY_CHANNEL_HONOR, "hnid://com.hihonor.id/?action=")

/** Where the Alipay, Huawei ID and Honor ID apps hand their answers back to the app. */
class AlipayResultActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (PlatformRegistry.platforms[intent.getIntExtra("pay_channel", PaySdk.PAY_CHANNEL_ALI)] as? AppPayPlatform)
            ?.onResult(intent.getStringExtra("resultStatus"), intent.getStringExtra("auth_code"))
        finish()
    }
}
