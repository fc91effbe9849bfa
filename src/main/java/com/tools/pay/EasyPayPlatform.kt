/*
 * Pays through an H5 page opened inside Alipay. pay posts the sku and channel to the server and
 * suspends until EasyPayCallback resumes it with the page data. It then stores the caller's
 * PayCallback in pendingCallback and opens Alipay. Alipay returns no result here, so pollPayResult
 * settles pendingCallback later. On a ComponentActivity it runs after a 5-second timer, and on any
 * other activity it runs on the activity's next resume through ActivityResumeWatcher.
 * pendingCallback and resumeWatcher are single slots shared by all calls, so a newer payment
 * replaces an unsettled older one.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.tools.pay.entity.EasyPayData
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object EasyPayPlatform : IPlatform {

    var pendingCallback: PayCallback? = null

    var resumeWatcher: ActivityResumeWatcher? = null

    override val payChannel: Int get() = 10

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // Login is not offered on this channel, so it always reports error -99 with a localized
        // message.
        listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login))
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        AppScopes.getLifecycleScope(request.activity).launch {
            // A sku without a subChannel is treated as 1. Only 1 leads to Alipay, and any other
            // value still makes the request and then fails with -99.
            val subChannel = request.sku.subChannel?:1
            val skuId = request.sku.id
            val customData = request.customData
            val url = Request.baseUrl + "/api/v1/payment/easy/pay/h5"
            val params = mutableMapOf("skuId" to skuId, "channel" to subChannel)
            if (customData != null) {
                // customData is sent as one JSON string nested inside the body, not as a JSON
                // object.
                params["customData"] = GsonProvider.gson().toJson(customData)
            }
            // Bridges OkHttp's enqueue callback into this coroutine. A null result ends in
            // onFail(-3).
            val data = suspendCancellableCoroutine<Any?> { continuation ->
                val httpRequest = okhttp3.Request.Builder().url(url).post(params.toJsonBody()).build()
                Request.client.newCall(httpRequest).enqueue(EasyPayCallback(continuation))
            } as EasyPayData?
            if (data == null) {
                callback.onFail(-3)
            } else if (subChannel == 1) {
                // 判断是否有activity优先，再判空h5PayUrl
                request.activity?.let {
                    if (!data.h5PayUrl.isNullOrEmpty()) {
                        /* 重点，这里先记录下回调，后续检查状态再执行 */
                        pendingCallback = callback
                        // The loading view is hidden before leaving the app, because the result
                        // arrives only after the user comes back.
                        PaySdk.hideLoading(it)
                        // The fallback to "" cannot apply here, since the URL was just checked to
                        // be non-empty.
                        openAlipayPage(it, data.h5PayUrl ?: "")
                    } else {
                        callback.onFail(-99)
                    }
                }?: callback.onFail(-99)
            } else {
                Logger.d("EasyPay not support. subChannel=$subChannel")
                callback.onFail(-99)
            }
        }
    }

    // Checks the user's VIP state a few times after returning from Alipay to settle the pending callback
    suspend fun pollPayResult(platform: EasyPayPlatform) {
        // The delay comes before each query, so the four checks happen about 1, 2, 3 and 4 seconds
        // after the call. The loop stops at the first VIP result.
        var payResult = false
        Logger.d("next resume happen, start check pay result")
        val maxRetry = 4
        for (retry in 0 until maxRetry) {
            delay(1000)
            Logger.d("loop check pay result, retry count $retry")
            val user = PaySdk.queryUser()
            if (user != null && user.isVip) {
                Logger.d("loop check pay result, pay success")
                payResult = true
                break
            }
        }
        Logger.d("loop finish, payResult is $payResult")
        if (payResult) {
            Reporter.onEvent("pay_ep_suc")
            pendingCallback?.onSuccess()
        } else {
            Reporter.onEvent("pay_ep_fail_loop")
            pendingCallback?.onFail(-1)
        }
        // Clearing the slot means a later poll finds no callback and settles nothing, although it
        // still reports an event.
        pendingCallback = null
    }

    fun openAlipayPage(activity: Activity, url: String) {
        // A watcher left over from an earlier payment is dropped first, so only the current
        // activity triggers a poll.
        resumeWatcher?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        resumeWatcher = null
        // ComponentActivity uses a fixed timer instead of a resume watcher, so polling checks at
        // roughly 6 to 9 seconds after opening. The timer is cancelled if the activity is
        // destroyed first.
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch {
                delay(5 * 1000)
                pollPayResult(this@EasyPayPlatform)
            }
        } else {
            // Other activities poll on their next resume, which normally happens when the user
            // comes back from Alipay.
            val onResume = ActivityResumedHandler(activity)
            resumeWatcher = ActivityResumeWatcher(onResume)
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(resumeWatcher)
        }
        // The timestamp is added with "&", so the server URL is expected to already contain a
        // query.
        var urlEncode = "$url&ts=${System.currentTimeMillis()}"
        if (PaySdk.payConfig.logEnable) {
            urlEncode += "&debug=1"
        }
        // The whole H5 URL is percent-encoded with Uri.encode so it can travel as the single url
        // parameter of the alipays scheme URI.
        val substring = "alipays://platformapi/startapp?appId=20000067&url=${Uri.encode(urlEncode)}"
        Logger.d("open alipay page\n" + substring)
        try {
            // The activity is started from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK.
            PaySdk.context.startActivity(Intent(Intent.ACTION_VIEW, substring.toUri()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (t: Exception) {
            // If no app can open the scheme, startActivity throws and the payment fails at once
            // with -1.
            pendingCallback?.onFail(-1)
            pendingCallback = null
        }
    }

    /**
     * ActivityResumedHandler calls this on the first matching resume, so polling starts only once
     * per watcher.
     */
    fun unregisterResumeWatcher(activity: Activity) {
        resumeWatcher?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        resumeWatcher = null
    }

}
