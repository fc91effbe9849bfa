/*
 * Wraps the payment SDK's user and subscription queries and mirrors the result into the user
 * store's shared preferences. queryUser and updateUserInfo both build a UserInfo through
 * createUserInfo, pairing the SDK user with the subscription flag, then hand it to parseUserInfo
 * to persist. The callback variants launch on the process lifecycle scope on the main dispatcher.
 * isForeverVip and vipExpireTimeTimestamp read the cached keys, whereas isLogin and isVip ask the
 * SDK directly, so the two groups can disagree until the next refresh.
 */
package com.base.subscribe

import androidx.annotation.Keep
import com.base.subscribe.bean.UserInfo
import com.google.gson.Gson
import app.util.AppHelpers
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import app.subscribe.ui.CoroutineErrorHandlerWrapper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import common.logD
import common.logI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
object UserManager {
    private const val TAG = "UserManager"

    /**
     * 查询用户信息及订阅状态，并缓存到本地。
     */
    suspend fun queryUser(): UserInfo? {
        // 查询订阅信息，缓存订阅状态
        val user = PaySdk.queryUser()
        val isSub = PaySdk.isOnSubscribe()
        logI(TAG, "userInfo:$user, isSub:$isSub")
        // A null user returns null without touching the cache, so the cached readers keep the last
        // stored values.
        return if (user != null) {
            createUserInfo(user, isSub).also {
                if (it != null) {
                    parseUserInfo(it)
                }
            }
        } else {
            null
        }
    }

    /**
     * Stores the whole object as JSON under key_user_info plus separate keys read by isForeverVip
     * and vipExpireTimeTimestamp. Each value goes through its own edit and apply, so these are
     * separate asynchronous writes. A null third-party id is stored as an empty string.
     */
    internal fun parseUserInfo(result: UserInfo) {
        val json = Gson().toJson(result)
        logD("UserInfoSp", "sp-user:$json")
        AppHelpers.userStore().sp.edit().putString("key_user_info", json).apply()
        AppHelpers.userStore().sp.edit().putBoolean("key_vip_state", result.isVip).apply()
        AppHelpers.userStore().sp.edit().putLong("key_vip_finish_at", result.vipExpireTimeTimestamp).apply()
        AppHelpers.userStore().sp.edit().putBoolean("key_is_forever_vip", result.isForeverVip).apply()
        AppHelpers.userStore().sp.edit().putString(
            "paymentThirdPlatformUserId",
            result.paymentThirdPlatformUserId ?: ""
        ).apply()

    }

    /**
     * isRenewal takes the subscription flag passed in rather than a User field, so callers must
     * query isOnSubscribe first.
     */
    internal fun createUserInfo(user: User, isSub: Boolean): UserInfo {
        return UserInfo().apply {
            id = user.id;
            bizId = user.bizId
            name = user.name;
            nickName = user.nickName;
            avatar = user.avatar;
            isVip = user.isVip // 是否是会员
            isForeverVip = user.isForeverVip
            vipExpireTimeTimestamp = user.vipExpireTimeTimestamp
            paymentThirdPlatformUserId = user.paymentThirdPlatformUserId
            isRenewal = isSub
            openId = user.openId;
            phoneNum = user.phoneNum;
        }
    }


    /**
     * 是否登录
     */
    fun isLogin() = PaySdk.isLogin

    /**
     * 是否会员
     */
    fun isVip() = PaySdk.isVip



    /**
     * 是否永久会员
     */
    fun isForeverVip() = AppHelpers.userStore().sp.getBoolean("key_is_forever_vip", false)

    /**
     * 会员到期时间
     */
    fun vipExpireTimeTimestamp() = AppHelpers.userStore().sp.getLong("key_vip_finish_at", 0L)

    /**
     * 登出（退出登录）
     */
    suspend fun logout(): Boolean {
        // On success, clear() removes every key in the user store's preferences, not only the ones
        // parseUserInfo wrote. On failure the cache is kept.
        val isLogout = PaySdk.logout()
        if (isLogout) {
            logD(TAG, "logout success")
            AppHelpers.userStore().sp.edit().clear().apply()
        } else {
            logD(TAG, "logout failed")
        }
        return isLogout
    }

    /**
     * 根据 User 更新并缓存用户信息
     */

    fun updateUserInfo(user: User?, onEnd: ((UserInfo?) -> Unit)? = null) {
        // Runs in the process-wide scope on Main. A null user skips caching, and onEnd still runs
        // with null.
        ProcessLifecycleOwner.get().lifecycleScope.launch(CoroutineErrorHandlerWrapper(null) + Dispatchers.Main) {
            var userInfo: UserInfo? = null
            if (null != user) {
                val isSub = PaySdk.isOnSubscribe()
                userInfo = createUserInfo(user, isSub).also {
                    if (it != null) {
                        parseUserInfo(it)
                    }
                }
            }
            onEnd?.invoke(userInfo)
        }
    }

    /**
     * 获取最新用户信息
     */
    fun fetchUserInfo(onSuccess: ((UserInfo?) -> Unit)? = null) {
        ProcessLifecycleOwner.get().lifecycleScope.launch(CoroutineErrorHandlerWrapper(null) + Dispatchers.Main) {
            val userInfo = queryUser()
            onSuccess?.invoke(userInfo)
        }
    }

    /**
     * 获取本地 UserInfo
     */
    fun getLocalUserInfo(): UserInfo = AppHelpers.userStore().getUserInfo()

    /**
     * Suspends for as long as the flow is collected. Each emission launches its own updateUserInfo
     * coroutine, so onEnd runs once per emitted user.
     */
    suspend fun observerUserFlow(onEnd: ((UserInfo?) -> Unit)? = null) {
        PaySdk.userFlow.collect {
            updateUserInfo(it, onEnd)
        }
    }

    suspend fun queryRenewalStatus(): SubscribeInfo? {
        return PaySdk.querySubscribeInfo()
    }

    /**
     * 查询自动续费状态，renewalStatus 为 1 时回调 true
     */
    fun queryRenewalStatus(callback: ((renewalStatus: Boolean) -> Unit)? = null) {
        // The lambda given to the error handler invokes the callback with false. A null result or
        // any renewalStatus other than 1, for example 0, also yields false.
        ProcessLifecycleOwner.get().lifecycleScope.launch(CoroutineErrorHandlerWrapper { _: Any? -> callback?.invoke(false) } + Dispatchers.Main) {
            val result = queryRenewalStatus()
            callback?.invoke(result?.renewalStatus == 1)
        }
    }


}
