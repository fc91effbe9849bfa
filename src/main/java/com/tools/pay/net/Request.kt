/*
 * Makes the pay server calls over one lazily built OkHttp client. An interceptor gives each
 * request identity headers, and the request then passes through RegisterInterceptor. The execute
 * helper runs a call synchronously, parses the body into a BaseResponse of the reified type and
 * turns any exception into null. The suspend calls wrap it in the IO dispatcher, while register
 * and checkLogin block their caller.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.AppScopes
import com.tools.pay.GsonProvider
import com.tools.pay.PayPreferences
import com.tools.pay.PaySdk
import com.tools.pay.RegisterInterceptor
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import com.tools.pay.toJsonBody
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.internal.EMPTY_REQUEST

// 支付服务的请求
object Request {
    /** The system property "app.server" (e.g. http://127.0.0.1:PORT), read per call, replaces the host. */
    val baseUrl get() = System.getProperty("app.server") ?: "https://api.example"

    /**
     * The header values are read inside the interceptor on each request, so later changes to
     * AppScopes reach new calls.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                // 支付服务以设备token和包名识别用户
                val builder = chain.request().newBuilder()
                    .header("token", AppScopes.deviceToken)
                    .header("pkg", PaySdk.context.packageName)
                    .header("version", AppScopes.appVersionName)
                // Optional headers are added only when present, and an empty business user id
                // counts as absent.
                AppScopes.oaid?.let { builder.header("oaid", it) }
                PayPreferences.getBusinessUserId2()?.takeIf { it.isNotEmpty() }?.let { builder.header("businessUserId", it) }
                chain.proceed(builder.build())
            }
            .addInterceptor(RegisterInterceptor())
            .build()
    }

    /**
     * A non-2xx status yields an empty body, which Gson parses to null, so HTTP errors and
     * exceptions both return null. Being inline and reified keeps T for the TypeToken.
     */
    private inline fun <reified T> execute(builder: okhttp3.Request.Builder): BaseResponse<T>? = try {
        client.newCall(builder.build()).execute().use { response ->
            val body = if (response.isSuccessful) response.body?.string().orEmpty() else ""
            GsonProvider.gson().fromJson<BaseResponse<T>>(body, object : TypeToken<BaseResponse<T>>() {}.type)
        }
    } catch (e: Exception) {
        Logger.d("request failed $e")
        null
    }

    /** 注册设备用户，在拦截器中同步调用 */
    fun register(): Boolean = execute<User>(
        okhttp3.Request.Builder().url("$baseUrl/api/v2/user/login").header("Register", "true").post(EMPTY_REQUEST)
    )?.isSuccess() == true

    /** 退出三方帐号登录，回到设备用户 */
    fun checkLogin(): Boolean = execute<Any>(
        okhttp3.Request.Builder().url("$baseUrl/api/v1/user/logout").post(EMPTY_REQUEST)
    )?.isSuccess() == true

    /** 用三方授权码登录 */
    suspend fun login(payChannel: Int, code: String): BaseResponse<User>? = withContext(Dispatchers.IO) {
        // Same path as register, but without the Register header and with a JSON body holding the
        // channel and code.
        execute<User>(
            okhttp3.Request.Builder().url("$baseUrl/api/v2/user/login")
                .post(mapOf("payChannel" to payChannel, "code" to code).toJsonBody())
        )
    }

    suspend fun createSkuPayOrder(skuId: String, customData: Map<String, Any?>?, userName: String?): CommonPayReq? =
        withContext(Dispatchers.IO) {
            // customData is turned into a JSON string first, so the server receives it as a string
            // field, for example "{\"a\":1}".
            val params = mapOf(
                "skuId" to skuId,
                "customData" to customData?.let { GsonProvider.gson().toJson(it) },
                "userName" to userName
            )
            // Returns the result whatever the message code says; null comes from a missing
            // envelope or result.
            execute<CommonPayReq>(
                okhttp3.Request.Builder().url("$baseUrl/api/v1/sku/payment/order").post(params.toJsonBody())
            )?.result
        }

    suspend fun queryPayOrderStatus(payOrderId: String): PayOrderStatus? = withContext(Dispatchers.IO) {
        execute<PayOrderStatus>(
            okhttp3.Request.Builder().url("$baseUrl/api/v1/sku/payment/status?payOrderId=$payOrderId").get()
        )?.result
    }

    suspend fun querySubscribeInfo(payChannel: Int?): SubscribeInfo? = withContext(Dispatchers.IO) {
        // A null channel leaves out the query, while channel 3 appends ?payChannel=3 to the path.
        val query = if (payChannel != null) "?payChannel=$payChannel" else ""
        execute<SubscribeInfo>(
            okhttp3.Request.Builder().url("$baseUrl/api/v1/user/subscribe/info$query").get()
        )?.result
    }

    /** 测试帐号增加会员天数，由服务端校验帐号 */
    suspend fun addVipDay(name: String, pwd: String): Boolean = withContext(Dispatchers.IO) {
        // True only when the server's message code is 200; any failure gives false.
        execute<Any>(
            okhttp3.Request.Builder().url("$baseUrl/api/v1/vip/add/day")
                .post(mapOf("name" to name, "pwd" to pwd).toJsonBody())
        )?.isSuccess() == true
    }
}
