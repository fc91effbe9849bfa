/*
 * Keeps the pay SDK's shared user and device state and runs its user, SKU and account requests.
 * init first resolves the oaid, then runs a first-open login check, a one-time registration call
 * and a user-info query as a fallback, and reports the result to the listener on the main thread.
 * Each fetch suspends on an enqueued OkHttp call and then copies the returned user's id, VIP and
 * login state into PayPreferences and currentUser. The deviceToken and appVersionName getters fall
 * back through configured, cached and computed values.
 */
package com.tools.pay

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import device.AutoRenewalCallback
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.internal.EMPTY_REQUEST
import tokenlib.TokenUtils

internal object AppScopes {
    /**
     * A MainScope pairs a SupervisorJob with the main dispatcher, so one failed launch does not
     * cancel the others started here.
     */
    val scope: CoroutineScope = MainScope()
    /**
     * Holds the last user from registration or fetchUserInfo, and null after a failed fetch.
     */
    val currentUser = MutableStateFlow<User?>(null)

    fun getLifecycleScope(activity: Activity?): CoroutineScope {
        // A ComponentActivity scope is cancelled when the activity is destroyed; the MainScope
        // fallback is tied to no lifecycle, so its work runs until it finishes.
        return if (activity is ComponentActivity) activity.lifecycleScope else MainScope()
    }

    val deviceToken: String
        get() {
            // Order of lookup: configured token, then cached token, then TokenUtils, then a hash
            // of device id plus package name.
            val configured = PaySdk.payConfig.deviceToken
            if (!configured.isNullOrBlank()) {
                return configured
            }
            val cached = PayPreferences.deviceToken
            if (!cached.isNullOrBlank()) {
                return cached
            }
            val token = try {
                val context = PaySdk.context
                // Calls into TokenUtils are serialised on its class object, so concurrent getters
                // do not call getToken at the same time.
                synchronized(TokenUtils::class.java) {
                    TokenUtils.getToken(context, false)
                }
            } catch (e: Throwable) {
                Log.e("PaySdk", "baseLibrary getTK error $e")
                // 获取失败时用设备标识和包名生成
                AppInfo.hash(AutoRenewalCallback.getDeviceId(PaySdk.context) + PaySdk.context.packageName)
            }
            // The result is cached even when it is null, and the caller then gets an empty string.
            PayPreferences.deviceToken = token
            return token ?: ""
        }

    fun init(listener: InitListener?) {
        oaid = PaySdk.payConfig.oaid
        if (oaid.isNullOrEmpty()) {
            // The fetched oaid arrives through a callback, so it may still be null while the code
            // below runs.
            AutoRenewalCallback.fetchOaid(PaySdk.context) { oaid = it }
        }
        scope.launch {
            if (PayPreferences.isFirstOpen) {
                Logger.d("is first open, ensure logout")
                withContext(Dispatchers.IO) {
                    Request.checkLogin()
                }
                // The flag is cleared only after checkLogin returns, so an exception from it
                // leaves the check to run again on the next init.
                PayPreferences.isFirstOpen = false
            }
            val registerUser = if (!PayPreferences.getHasRegister2()) {
                Logger.d("register user")
                withContext(Dispatchers.IO) {
                    // Registration runs at most until one call succeeds, because getHasRegister2
                    // stays false until setHasRegister(true).
                    val request = okhttp3.Request.Builder()
                        .url(Request.baseUrl + "/api/v2/user/login")
                        .header("Register", "true")
                        .post(EMPTY_REQUEST)
                        .build()
                    val user = try {
                        val response = Request.client.newCall(request).execute()
                        // A failed HTTP status gives an empty body, which Gson parses to null, so
                        // no user is set.
                        val body = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
                        val type = object : TypeToken<BaseResponse<User>>() {}.type
                        val result: BaseResponse<User>? = GsonProvider.gson().fromJson(body, type)
                        if (result != null && result.isSuccess()) {
                            PayPreferences.setHasRegister(true)
                            PayPreferences.isNewUser = result.result?.isNewUser == true
                        }
                        result?.result
                    } catch (e: Exception) {
                        null
                    }
                    user?.let {
                        currentUser.value = it
                        PayPreferences.userId = it.id
                        PayPreferences.isVip = it.isVip
                        // The user counts as logged in only when paymentThirdPlatformUserId is not
                        // blank.
                        PayPreferences.isLogin = it.paymentThirdPlatformUserId.isNullOrBlank().not()
                    }
                    user
                }
            } else {
                null
            }
            // 注册没有拿到用户时再查询用户信息
            val userInfo = registerUser ?: run {
                Logger.d("query user")
                fetchUserInfo()
            }
            withContext(Dispatchers.Main) {
                // Runs after registration and the fallback query, with the stored register flag
                // and the user, which is null if both calls failed.
                listener?.onInitComplete(PayPreferences.getHasRegister2(), userInfo)
            }
        }
    }

    var oaid: String? = null

    val appVersionName: String
        get() {
            val configured = PaySdk.payConfig.appVersionName
            if (!configured.isNullOrBlank()) {
                return configured
            }
            val context = PaySdk.context
            if (AppInfo.versionName == null && context != null) {
                AppInfo.versionName = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ""
                }
            }
            // The version name is worked out once and kept in AppInfo.versionName; a lookup
            // failure stores an empty string.
            return AppInfo.versionName!!
        }

    suspend fun fetchSkus(page: String?, isReload: Boolean): List<Sku>? {
        // With page "2" the URL ends in "/api/v1/sku/skuAll?page=2"; a null page adds no query.
        val url = Request.baseUrl + "/api/v1/sku/skuAll" + (if (page != null) "?page=$page" else "")
        val skus = suspendCancellableCoroutine<List<Sku>?> { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(ResultCallback(continuation, object : TypeToken<BaseResponse<List<Sku>>>() {}))
        }
        // Only a non-empty list is handed to the platforms; toList takes a copy of the registry
        // values before the loop.
        skus?.takeIf { it.isNotEmpty() }?.let { skus ->
            PlatformRegistry.platforms.values.toList().forEach { platform ->
                platform.configureSkus(isReload, skus)
            }
        }
        return skus
    }

    suspend fun fetchUserInfo(): User? {
        val url = Request.baseUrl + "/api/v1/user/info"
        val user = suspendCancellableCoroutine<User?> { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(ResultCallback(continuation, object : TypeToken<BaseResponse<User>>() {}))
        }
        user?.let {
            // 新用户状态取自本地保存的值
            it.isNewUser = PayPreferences.isNewUser
            currentUser.value = it
            PayPreferences.userId = it.id
            PayPreferences.isVip = it.isVip
            PayPreferences.isLogin = it.paymentThirdPlatformUserId.isNullOrBlank().not()
        } ?: run {
            // On failure only the user and VIP flag are reset; userId and isLogin keep their last
            // stored values.
            currentUser.value = null
            PayPreferences.isVip = false
        }
        return user
    }

    suspend fun cancelAccount(): Boolean {
        val url = Request.baseUrl + "/api/v1/user/cancel"
        val response = suspendCancellableCoroutine<BaseResponse<*>?> { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(BaseResponseCallback<Any>(continuation))
        }
        if (response?.isSuccess() == true) {
            // Clearing the flag makes the next init send the registration request again.
            PayPreferences.setHasRegister(false)
            return true
        }
        return false
    }

    suspend fun initUserSession(): Boolean {
        // checkLogin blocks, so it runs on the IO dispatcher; queryUser is called only when it
        // returns true.
        return if (withContext(Dispatchers.IO) {
                Request.checkLogin()
            }) {
            PaySdk.queryUser()
            true
        } else {
            false
        }
    }
}
