/*
 * Acts as the single entry point of a payment SDK: it records the application context and config,
 * registers payment platforms named in the manifest, and routes login, payment and account calls
 * to them. Platforms sit in PlatformRegistry, keyed by pay channel, and pay or login look the
 * channel up there. Success or failure then comes back through a callback that hides the loading
 * UI and updates the cached user. Most queries post to or fetch from paths under Request.baseUrl
 * and suspend until an OkHttp callback resumes them. init or initContext must run before any
 * member that reads context.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeChannelInfo
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.SubscribeStatus
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.tools.pay.utils.Logger
import com.tools.pay.utils.PayUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Field

/**
 * The object holds the application context, taken from applicationContext in init, and a
 * LoadingDialog tied to an activity, which hideLoading clears.
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {
    /**
     * Result codes are passed to PayResultCallback.onFail and onPayFailed and to listener onError
     * calls; onFail maps a code to a default message only when no tips text arrives.
     */
    const val PAY_RESULT_SUCCESS = 0
    const val PAY_RESULT_ORDER_ERROR = -3
    const val PAY_RESULT_USER_CANCEL = -2
    const val PAY_RESULT_OTHER_ERROR = -1
    const val PAY_RESULT_PARAM_ERROR = -99

    const val PAY_RESULT_NOT_SIGN = -4

    /**未安装支付宝或者微信等*/
    const val PAY_RESULT_NOT_INSTALL = -10

    /**
     * Channel ids serve as the keys of PlatformRegistry.platforms and are compared with
     * Sku.payChannel, so a sku's channel must match the payChannel of a registered platform.
     */
    const val PAY_CHANNEL_WX = 0
    const val PAY_CHANNEL_ALI = 1
    const val PAY_CHANNEL_HUAWEI = 5
    const val PAY_CHANNEL_HONOR = 7
    const val PAY_CHANNEL_XIAOMI = 8
    const val PAY_CHANNEL_EASY_PAY = 10
    const val PAY_CHANNEL_DOU_GONG_PAY = 12
    const val PAY_CHANNEL_MOBILE = 14
    const val PAY_CHANNEL_NONE = -1


    /**
     * Sku kind values.
     */
    const val SKU_TYPE_DISPOSABLE = 1// 一次性商品
    const val SKU_TYPE_SUBSCRIBE = 2// 订阅商品
    const val SKU_TYPE_CONSUME = 3// 消耗品

    const val PAGE_USER_AGREEMENT = "user_agreement"
    const val PAGE_PRIVACY = "privacy"


    /**
     * Sign modes: sign only, or pay and also sign where signing is supported.
     */
    const val SIGN_TYPE_SIGN_ONLY = 0 // 只签约，不支付
    const val SIGN_TYPE_PAY = 1 // 如果支持签约，支付的同时签约

    const val REQUEST_CODE_PURCHASE = 61001
    const val REQUEST_CODE_LOGIN = 61002

    /**
     * Set only by init or initContext; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set

    fun init(
        context: Context, payConfig: PayConfig, initListener: InitListener? = null
    ) {
        // The application context is kept instead of the caller's, so a finished activity is not
        // held by this object.
        this.context = context.applicationContext
        Logger.enable = payConfig.logEnable
        _payConfig = payConfig
        try {
            //申明的平台自动注册
            val ai = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val metaData = ai.metaData
            if (metaData != null) {
                // Every manifest meta-data entry whose value is the string PAY_PLATFORM is read as
                // a class name, so the key must be a fully qualified class name.
                for (key in metaData.keySet()) {
                    if ("PAY_PLATFORM" == metaData.get(key)) {
                        try {
                            val clazz: Class<*> = Class.forName(key)
                            // The static INSTANCE field is read with a null receiver, which works
                            // for a Kotlin object; a class that is not an IPlatform is skipped by
                            // the safe cast.
                            val field: Field = clazz.getField("INSTANCE")
                            val platform: IPlatform? = field.get(null) as? IPlatform
                            if (platform != null) {
                                platform.init(context)
                                // Registration is keyed by payChannel, so a later platform with
                                // the same channel replaces an earlier one.
                                PlatformRegistry.platforms[platform.payChannel] = platform
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("register platforms ${PlatformRegistry.platforms}")

        // Scope setup, with its init listener, runs only after the privacy check passes; otherwise
        // initListener is not passed on here.
        if (PrivacyChecker.isAccepted(context)) {
            AppScopes.init(initListener)
        }
        payConfig.pushConfig?.let { pushConfig ->
            PayPush.init(context, pushConfig.appKey, pushConfig.messageSecret, pushConfig.pushMessageHandler)
        }
    }


    /**
     * Sets only the context, without reading config or registering platforms.
     */
    fun initContext(context: Context) {
        this.context = context.applicationContext
    }

    fun clearAll() {
        // commit writes synchronously, so the cleared prefs are on disk before this returns.
        PayPreferences.prefs.edit().clear().commit()
    }


    /**
     * Stays null until init; payConfig then hands back a new default PayConfig on each read,
     * whereas the loading helpers see no uiBridge.
     */
    private var _payConfig: PayConfig? = null

    /**
     * sdk配置相关信息，未初始化时返回默认配置
     */
    val payConfig: PayConfig
        get() = _payConfig ?: PayConfig()


    private var loadingDialog: LoadingDialog? = null
    /**
     * A uiBridge showLoading hook takes over fully; otherwise one cached LoadingDialog is built
     * for the first activity seen and reused while it exists.
     */
    internal fun showLoading(activity: Activity?) {
        if (activity == null) {
            return
        }
        val showLoading = _payConfig?.uiBridge?.showLoading
        if (showLoading != null) {
            showLoading.invoke(activity)
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    /**
     * Nulling the dialog after dismissal means the next showLoading builds it against the activity
     * passed then, not an older one.
     */
    internal fun hideLoading(activity: Activity?) {
        if (activity == null) {
            return
        }
        val hideLoading = _payConfig?.uiBridge?.hideLoading
        if (hideLoading != null) {
            hideLoading.invoke(activity)
            return
        }
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Used by onPayFailed when the caller passes no failure callback; a null activity shows
     * nothing.
     */
    private fun showErrorTips(activity: Activity?, tips: String) {
        if (activity == null) {
            return
        }
        val okText = activity.getString(com.tools.pay.R.string.ok)
        AlertDialogBuilder(activity).setMessage(tips).setPositiveButton(okText, null).show()
    }

    /**
     * Falls back to the device token when neither the current user nor prefs give a user id.
     */
    val paymentUserId: String
        get() = getUserId() ?: deviceToken

    val deviceToken: String
        get() = AppScopes.deviceToken

    val isVip: Boolean
        get() = AppScopes.currentUser.value?.isVip ?: PayPreferences.isVip

    fun setCustomData(productId: String?, customData: Map<String, Any?>?) {
        PayPreferences.saveCustomData(productId, customData)
    }

    /**
     * Reads the JSON stored under k_custom_ plus the product id, so a null id reads the key ending
     * in null; Gson gives null for the empty default.
     */
    fun getCustomData(productId: String?): Map<String?, Any?>? {
        val customData = PayPreferences.prefs.getString("k_custom_$productId", "")
        return GsonProvider.gson().fromJson<Map<String?, Any?>>(customData, object : TypeToken<Map<String?, Any?>?>() {}.type)
    }

    fun setBusinessUserId(id: String?) {
        PayPreferences.businessUserId = id
    }

    fun getPayChannelAppName(payChannel: Int): String {
        // Channels without a name here, such as PAY_CHANNEL_MOBILE, give an empty string, which
        // appears in the not-installed message.
        return when (payChannel) {
            PAY_CHANNEL_WX -> context.getString(R.string.pay_sdk_wx_app)
            PAY_CHANNEL_HUAWEI -> context.getString(R.string.pay_sdk_huawei_pay)
            PAY_CHANNEL_HONOR -> context.getString(R.string.pay_sdk_honor_pay)
            PAY_CHANNEL_XIAOMI -> context.getString(R.string.pay_sdk_xiaomi_pay)
            PAY_CHANNEL_ALI -> context.getString(R.string.pay_sdk_alipay_app)
            PAY_CHANNEL_DOU_GONG_PAY -> context.getString(R.string.pay_sdk_dou_gong_pay)
            PAY_CHANNEL_EASY_PAY -> context.getString(R.string.pay_sdk_easy_pay)
            else -> ""
        }
    }

    suspend fun createSkuPayOrder(
        skuId: String, customData: Map<String, Any?>? = null, userName: String? = null
    ): CommonPayReq? {
        return Request.createSkuPayOrder(skuId, customData, userName)
    }

    /**
     * 查询套餐列表
     * */
    suspend fun querySkus(page: String? = null, autoQueryThirdSku: Boolean = false): List<Sku>? {
        return AppScopes.fetchSkus(page, autoQueryThirdSku)
    }

    suspend fun queryPayOrderStatus(payOrderId: String): PayOrderStatus? {
        return Request.queryPayOrderStatus(payOrderId)
    }

    suspend fun querySubscribeInfo(payChannel: Int? = null): SubscribeInfo? {
        return Request.querySubscribeInfo(payChannel)
    }


    /**获取用户基础信息*/
    suspend fun queryUser(): User? {
        return AppScopes.fetchUserInfo()
    }

    /**
     * Exposes the same state object that pay success and queryUser update.
     */
    val userFlow = AppScopes.currentUser

    fun getUserId(): String? = AppScopes.currentUser.value?.id ?: PayPreferences.userId

    val isLogin: Boolean
        get() {
            // With a loaded user, login depends only on a non-blank paymentThirdPlatformUserId;
            // with none, the cached prefs flag decides.
            val value = AppScopes.currentUser.value ?: return PayPreferences.isLogin
            return !value.paymentThirdPlatformUserId.isNullOrBlank()
        }

    suspend fun logout(): Boolean {
        return AppScopes.initUserSession()
    }

    suspend fun unregister(): Boolean {
        return AppScopes.cancelAccount()
    }

    fun loginAlipay(activity: Activity, listener: LoginListener?) {
        login(LoginRequest(activity = activity), PAY_CHANNEL_ALI, listener)
    }

    fun loginWeChat(wxAppId: String, listener: LoginListener?) {
        login(LoginRequest(data = wxAppId), PAY_CHANNEL_WX, listener)
    }

    fun getWeChatAuthCode(wxAppId: String, listener: AuthCodeListener?) {
        // The listener is stored on WeChatPlatform before registration starts, so it is in place
        // for whatever the registration leads to.
        WeChatPlatform.loginListener = listener
        WeChatPlatform.registerWeChatApp(wxAppId)
    }

    fun getAlipayAuthCode(activity: Activity, listener: AuthCodeListener?) {
        // 支付宝授权需要支付宝SDK，本包未集成
        listener?.onError(PAY_RESULT_PARAM_ERROR, "", context.getString(R.string.pay_sdk_not_support_login))
    }

    fun onLoginSuccess() {
        PayPreferences.isFirstOpen = false
    }

    fun login(request: LoginRequest, payChannel: Int, listener: LoginListener?) {
        // The login path shares the channel registry with pay, so a channel that cannot pay cannot
        // log in either.
        val loginPlatform = PlatformRegistry.platforms[payChannel]
        if (loginPlatform == null) {
            Logger.d("not support login, payChannel=$payChannel")
            listener?.onError(PAY_RESULT_PARAM_ERROR, "", context.getString(R.string.pay_sdk_not_support_login))
            return
        }
        loginPlatform.login(request, listener)
    }

    /**
     * 查询是否存在签约中的订阅
     */
    suspend fun isOnSubscribe(): Boolean {
        val subscribeStatusList: List<SubscribeStatus>? = querySubscribeStatus()
        // A null list, from a failed request, counts as not subscribed.
        return subscribeStatusList?.any { it.isSign } ?: false
    }

    suspend fun querySubscribeStatus(): List<SubscribeStatus>? {
        // The body is a JSON array holding one object with this app's package name and device
        // token.
        val pkgs = listOf(
            mapOf(
                "pkg" to context.packageName,
                "token" to AppScopes.deviceToken,
            )
        )
        val url = Request.baseUrl + "/api/v1/user/sign/info"
        val json = GsonProvider.gson().toJson(pkgs)
        // Suspends until ResultCallback resumes the coroutine with the parsed list; the TypeToken
        // keeps the generic type for Gson.
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url)
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            Request.client.newCall(request).enqueue(ResultCallback(continuation, object : TypeToken<BaseResponse<List<SubscribeStatus>>>() {}))
        }
    }

    /**查询所有订阅信息，包括所有渠道*/
    suspend fun queryAllSubscribeInfo(): List<SubscribeChannelInfo>? {
        val url = Request.baseUrl + "/api/v1/user/all/subscribe/info"
        // The untyped result from ListResponseCallback is cast to the expected list after
        // resumption.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(ListResponseCallback(continuation))
        } as List<SubscribeChannelInfo>?
    }

    suspend fun cancelSubscribe(payChannel: Int = PAY_CHANNEL_ALI): BaseResponse<Boolean>? {
        // The channel goes in the query string, and the body is an empty JSON object.
        val url = Request.baseUrl + "/api/v1/sku/payment/unsubscribe?payChannel=" + payChannel
        val params = emptyMap<String, Any?>()
        return suspendCancellableCoroutine { continuation ->
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(params.toJsonBody())
            val request = builder.build()
            Request.client.newCall(request).enqueue(BaseResponseCallback(continuation))
        }
    }

    suspend fun clearVip(): Boolean {
        val url = Request.baseUrl + "/api/v1/vip/stop/time"
        val params = emptyMap<String, Any?>()
        val result: BaseResponse<Any>? = suspendCancellableCoroutine { continuation ->
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(params.toJsonBody())
            val request = builder.build()
            Request.client.newCall(request).enqueue(BaseResponseCallback(continuation))
        }
        // True only when the response has a message whose isSuccess is true; a null result or
        // message gives false.
        return result?.message?.isSuccess == true
    }

    suspend fun addVipDay(name: String, pwd: String): Boolean {
        return Request.addVipDay(name, pwd)
    }

    /**
     * 退款
     */
    suspend fun refund(payOrderId: String, channel: Int): BaseResponse<String>? {
        val url = Request.baseUrl + "/api/v1/refund/refundAndFeedback"
        // Only payOrderId and channel come from the caller; reason, refundOptions and unsign are
        // fixed, and the remaining fields are sent as empty strings.
        val params = mapOf(
            "payOrderId" to payOrderId,
            "channel" to channel,
            "reason" to "用户主动退款",
            "refundOptions" to 3,
            "unsign" to true,
            "thirdAppId" to "",
            "complainEventId" to "",
            "feedbackCode" to "",
            "feedbackContent" to "",
            "source" to "",
        )
        return suspendCancellableCoroutine { continuation ->
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(params.toJsonBody())
            val request = builder.build()
            Request.client.newCall(request).enqueue(BaseResponseCallback(continuation))
        }
    }

    /**查询订阅记录列表*/
    suspend fun querySubscribeRecord(): List<SubscribeRecord>? {
        val url = Request.baseUrl + "/api/v1/user/subscribe/record"
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(ResultCallback(continuation, object : TypeToken<BaseResponse<List<SubscribeRecord>>>() {}))
        }
    }

    /**查询各功能对应的code*/
    suspend fun queryFunctionalPlan(): FunctionalPlan? {
        val url = Request.baseUrl + "/ap1/v1/functional/find/code"
        // Resumes with an untyped value from FunctionalPlanCallback, cast to FunctionalPlan?
        // afterwards.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(FunctionalPlanCallback(continuation))
        } as FunctionalPlan?
    }

    fun openAlipaySettingPage() {
        // NEW_TASK is needed because the stored context is not an activity; any failure, such as
        // no app handling the URI, is swallowed.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("alipays://platformapi/startapp?appId=20000024")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (ignored: Throwable) {
        }
    }

    fun openSubscribeRecordPage(context: Context) {
        SubRecordActivity.start(context)
    }

    fun openSubscribeInfoPage(activity: Activity) {
        // Vendor channels are added only when the device supports them, then Ali and WeChat
        // always; a device supporting only the Huawei one gives [5, 1, 0].
        val channels: MutableList<Int> = ArrayList()
        if (PayUtils.isSupportHuaweiPay())
            channels.add(PAY_CHANNEL_HUAWEI)
        if (PayUtils.isSupportHonorPay()) {
            channels.add(PAY_CHANNEL_HONOR)
        }
        if (PayUtils.isSupportXiaomiPay()) {
            channels.add(PAY_CHANNEL_XIAOMI)
        }
        channels.add(PAY_CHANNEL_ALI)
        channels.add(PAY_CHANNEL_WX)

        openSubscribeInfoPage(activity, channels.toIntArray())
    }

    fun openSubscribeInfoPage(context: Context, payChannels: IntArray = intArrayOf(PAY_CHANNEL_ALI)) {
        val intent = Intent(context, SubInfoActivity::class.java)
        intent.putExtra("channels", payChannels)
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun pay(
        activity: Activity?,
        sku: Sku,
        customData: Map<String, Any?>? = null,
        userName: String? = null,
        paySuccess: ((sku: Sku) -> Unit)? = null,
        payFail: ((sku: Sku, code: Int, message: String?) -> Unit)? = null
    ) {
        Logger.d("pay $sku")
        val payChannel = sku.payChannel

        // A sku whose channel has no registered platform fails at once with
        // PAY_RESULT_OTHER_ERROR, before any loading is shown.
        val payPlatform = PlatformRegistry.platforms[payChannel]
        if (payPlatform == null) {
            Logger.d("not support pay channel ${sku.payChannel}")
            onPayFailed(activity, sku, PAY_RESULT_OTHER_ERROR, context.getString(R.string.pay_sdk_not_support), payFail)
            return
        }

        // Loading is shown before the platform call and is hidden by PayResultCallback on success
        // or by onPayFailed on failure.
        showLoading(activity)
        val callback = PayResultCallback(activity, paySuccess, sku, payFail)
        payPlatform.pay(PayRequest(activity, sku, customData, userName), callback)
    }

    /**
     * Bridges a platform's PayCallback to the caller's lambdas and keeps the activity so the
     * loading UI can be hidden.
     */
    private class PayResultCallback(
        private val activity: Activity?,
        private val paySuccess: ((sku: Sku) -> Unit)?,
        private val sku: Sku,
        private val payFail: ((sku: Sku, code: Int, message: String?) -> Unit)?
    ) : PayCallback {
        override fun onSuccess() {
            Reporter.onEvent("pay_suc")
            // 先在本地标记为会员，稍后再从服务端刷新用户信息
            AppScopes.currentUser.value = AppScopes.currentUser.value?.copy(vip = 1)
            hideLoading(activity)
            // The refresh runs one second later on a new MainScope, so paySuccess below is called
            // before the server user data arrives.
            MainScope().launch {
                delay(1000)
                queryUser()
            }
            paySuccess?.invoke(sku)
        }

        override fun onFail(code: Int, tips: String?) {
            // Platform tips text wins; with null tips a code picks the message, for example -2
            // gives the user-cancel string, and unknown codes get the generic failure text.
            val text = if (tips != null) tips
            else when (code) {
                PAY_RESULT_NOT_SIGN -> context.getString(R.string.pay_sdk_failed_to_sign)
                // The not-installed message names the sku's channel app through
                // getPayChannelAppName.
                PAY_RESULT_NOT_INSTALL -> context.getString(R.string.pay_sdk_failed_not_install, getPayChannelAppName(sku.payChannel))
                PAY_RESULT_USER_CANCEL -> context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                PAY_RESULT_ORDER_ERROR -> context.getString(R.string.pay_sdk_failed_to_pay_no_order)
                PAY_RESULT_OTHER_ERROR -> context.getString(R.string.pay_sdk_failed_to_pay)
                else -> context.getString(R.string.pay_sdk_failed_to_pay)
            }
            onPayFailed(activity, sku, code, text, payFail)
        }
    }

    /**
     * Generic over the item so sku and other failure callbacks can share it; the loading UI is
     * hidden before either the dialog or the callback runs.
     */
    fun <T> onPayFailed(
        activity: Activity?, item: T, code: Int, message: String,
        callback: ((item: T, code: Int, message: String?) -> Unit)? = null
    ) {
        Logger.d("pay onPayFailed $code $message")
        hideLoading(activity)
        // Without a callback the user sees an alert dialog, which needs a non-null activity; with
        // one, the caller decides what to show.
        if (callback == null) {
            showErrorTips(activity, message)
        } else {
            callback.invoke(item, code, message)
        }
    }

    fun isAppInstalled(payChannel: Int): Boolean {
        var targetPkg = ""
        // Only four channels map to a wallet app package; any other channel leaves targetPkg empty
        // and returns false.
        when (payChannel) {
            PAY_CHANNEL_WX -> targetPkg = "com.tencent.mm"
            PAY_CHANNEL_ALI -> targetPkg = "com.eg.android.AlipayGphone"
            PAY_CHANNEL_HUAWEI -> targetPkg = "com.huawei.hwid"
            PAY_CHANNEL_HONOR -> targetPkg = "com.hihonor.id"
        }
        if (targetPkg.isEmpty()) {
            return false
        }
        return context.isAppInstalled(targetPkg)
    }

    suspend fun queryPkgConfig(): PkgConfig? {
        val url = Request.baseUrl + "/api/v1/sku/config"
        // Resumes with an untyped value from PkgConfigCallback and casts it to PkgConfig?
        // afterwards.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(PkgConfigCallback(continuation))
        } as PkgConfig?
    }

    /**
     * 查询可使用的功能码
     */
    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup? {
        val url = Request.baseUrl + "/api/v1/functional/find/group/code"
        // Like queryPkgConfig, but FunctionalPlanGroupCallback parses the response and the result
        // is cast to FunctionalPlanGroup?.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(FunctionalPlanGroupCallback(continuation))
        } as FunctionalPlanGroup?
    }

}
