/*
 * Implements the WeChat channel of the pay platform on top of the WeChat open SDK. pay asks the
 * server for an order, creates the shared IWXAPI if needed, and then either sends a payment
 * request or starts a sign flow through a mini program or a business webview. checkSignResult
 * polls the server and completes the stored pay callback. login checks the app id and the
 * installation before sending an auth request, and loginWithCode exchanges the returned code with
 * the server. Callbacks, the API instance and the resume watcher live in singleton fields, so one
 * pay and one login are tracked at a time.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.launch

object WeChatPlatform : IPlatform {
    /**
     * Created once from the first app id seen by pay or registerWeChatApp; later app ids reuse
     * this instance.
     */
    var wxApi: IWXAPI? = null
    /**
     * Set to the server order id when a sign flow starts.
     */
    var pendingOrderId: String? = null

    /**
     * Stored before a request is sent so the later result can reach it. It is cleared once
     * checkSignResult or the startSign error branch reports.
     */
    var payCallback: PayCallback? = null
    /**
     * loginWithCode reports only when this is a LoginListener. It is cleared once a result or an
     * early error is reported.
     */
    var loginListener: LoginCallback? = null

    // Class name of the activity that started the WXOpenBusinessWebview sign flow
    var resumeActivityName: String? = null
    /**
     * At most one watcher is registered, because startSign clears the previous one before adding
     * another.
     */
    var lifecycleCallbacks: ActivityResumeWatcher? = null

    fun clearActivityCallback() {
        lifecycleCallbacks?.let { callback ->
            (PaySdk.context as Application).unregisterActivityLifecycleCallbacks(callback)
        }
        lifecycleCallbacks = null
    }

    override val payChannel: Int get() = 0

    override fun pay(request: PayRequest, callback: PayCallback) {
        AppScopes.getLifecycleScope(request.activity).launch {
            val signParam = request.sku.id
            val extraInfo = request.customData
            // Example: with no userName and a current user whose nickName is null, the bizId is
            // sent as the name.
            val realname = request.userName ?: (AppScopes.currentUser.value?.nickName
                ?: AppScopes.currentUser.value?.bizId)
            val payParam = Request.createSkuPayOrder(signParam, extraInfo, realname)

            val appId = payParam?.appId
            // -3 means no usable order came from the server; -10 below means WeChat is not
            // installed.
            if (payParam == null || appId.isNullOrEmpty()) {
                callback.onFail(-3)
            } else {
                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
                    wxApi?.registerApp(appId)
                }
                if (wxApi?.isWXAppInstalled != true) {
                    callback.onFail(-10)
                } else {
                    payCallback = callback
                    // Sign-only orders go through startSign instead of a payment request.
                    if (payParam.isOnlySign) {
                        startSign(request.activity, payParam)
                    } else {
                        val req = PayReq().apply {
                            this.appId = payParam.appId
                            this.partnerId = payParam.partnerId
                            this.prepayId = payParam.prepayId
                            this.packageValue = payParam.packageValue
                            this.nonceStr = payParam.nonceStr
                            this.timeStamp = payParam.timeStamp
                            this.sign = payParam.sign
                        }
                        wxApi?.sendReq(req)
                    }
                }
            }
        }
    }

    suspend fun checkSignResult(signParam: String) {
        Logger.d("start check sign result")
        var signResult = false
        var retryCount = 0
        // One initial second, then up to four status queries one second apart. The fourth failure
        // sets retryCount to 4 and ends the loop, so a failing check takes about four seconds plus
        // query time.
        kotlinx.coroutines.delay(1000)
        do {
            Logger.d("loop check sign result, retry count $retryCount")
            val orderStatus = Request.queryPayOrderStatus(signParam)
            if (orderStatus?.isSignSuccess == true) {
                signResult = true
                break
            }
            retryCount++
            if (retryCount >= 4) {
                break
            }

            kotlinx.coroutines.delay(1000)

        } while (true)

        Logger.d("loop finish, signResult = $signResult")

        if (signResult) {
            Reporter.onEvent("pay_wx_sign_suc")
            payCallback?.onSuccess()
        } else {
            Reporter.onEvent("pay_wx_sign_fail")
            payCallback?.onFail(-4)
        }
        // Cleared so a later result cannot complete the same pay twice.
        payCallback = null
    }

    fun startSign(activity: Activity?, payParam: CommonPayReq) {
        pendingOrderId = payParam.payOrderId
        // A mini program sign needs both a username and a path. Otherwise a non-empty sign selects
        // the business webview, and having neither fails with -99.
        if (!payParam.miniprogramUsername.isNullOrEmpty()
            && !payParam.miniprogramPath.isNullOrEmpty()
        ) {
            Logger.d("start sign by WXLaunchMiniProgram")
            val req = WXLaunchMiniProgram.Req().apply {
                userName = payParam.miniprogramUsername
                path = payParam.miniprogramPath ?: ""
                miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            wxApi?.sendReq(req)
        } else if (payParam.sign.isNullOrEmpty()) {
            Logger.d("sign param error, not WXLaunchMiniProgram or WXOpenBusinessWebview")
            payCallback?.onFail(-99)
            payCallback = null
        } else {
            Logger.d("start sign by WXOpenBusinessWebview")
            // The resume watcher is registered only when an activity was given; its class name is
            // kept in resumeActivityName.
            activity?.let { Activity ->
                // cancel old
                clearActivityCallback()
                this.resumeActivityName = Activity.javaClass.name
                val callbacks = ActivityResumeWatcher(PayActivityResumeHandler)
                this.lifecycleCallbacks = callbacks
                (PaySdk.context as Application).registerActivityLifecycleCallbacks(
                    callbacks
                )
            }
            val req = WXOpenBusinessWebview.Req().apply {
                businessType = 12
                queryInfo = hashMapOf("pre_entrustweb_id" to payParam.sign)
            }
            wxApi?.sendReq(req)
        }
    }

    /**
     * Exchanges the auth code for a login on the pay server, then reports the refreshed user.
     */
    suspend fun loginWithCode(code: String) {
        // The listener is taken and cleared before the network call, so each result is delivered
        // to it at most once.
        val listener = loginListener as? LoginListener
        loginListener = null
        val response = Request.login(payChannel, code)
        if (response?.isSuccess() == true) {
            listener?.onSuccess(PaySdk.queryUser())
        } else {
            // Falls back to code -1 and an empty message when the server gave no reply.
            listener?.onError(
                response?.message?.code ?: -1, response?.message?.messageInfo ?: "",
                PaySdk.context.getString(R.string.pay_sdk_login_fail)
            )
        }
    }

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // Non-string data becomes an empty app id, which registerWeChatApp rejects with -99.
        val authData = (request.data as? String) ?: ""
        this.loginListener = listener
        registerWeChatApp(authData)
    }

    fun registerWeChatApp(wxAppId: String) {
        if (wxAppId.isEmpty()) {
            Logger.d("微信appId不能为空")
            loginListener?.onError(-99, "",
                PaySdk.context.getString(R.string.pay_sdk_wechat_param_fail)
            )
            loginListener = null
            return
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(PaySdk.context, wxAppId, false)
            wxApi?.registerApp(wxAppId)
        }
        if (wxApi?.isWXAppInstalled != true) {
            loginListener?.onError(
                -10, "",
                PaySdk.context.getString(
                    R.string.pay_sdk_failed_not_install,
                    PaySdk.getPayChannelAppName(0)
                )
            )
            loginListener = null
            return
        }
        // The listener is kept at this point; loginWithCode later takes it to report the result.
        loginListener?.onStart()
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "pay_auth"
        }
        wxApi?.sendReq(req)
    }
}
