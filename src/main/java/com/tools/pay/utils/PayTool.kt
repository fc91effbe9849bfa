/*
 * Finds out, from the strategy endpoint, whether the client's IP belongs to a blacklisted area,
 * and caches the answer in isIpBlack. checkIp runs the query on AppScopes.scope and reports
 * through a callback, while checkIpSync runs it inline for suspending callers. Both reuse the
 * cached value unless force is set. A timeout or a null result stores null, so the next non-forced
 * call queries again.
 */
package com.tools.pay.utils

import com.tools.pay.AppScopes
import com.tools.pay.PayPreferences
import com.tools.pay.StrategyResultCallback
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.Request
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object PayTool {
    /**
     * null means the answer is not yet known.
     */
    var isIpBlack: Boolean? = null
        private set

    fun checkIp(
        force: Boolean = false, timeout: Long = 1500L,
        callback: ((Boolean?) -> Unit)? = null
    ) {
        if (!force && isIpBlack != null) {
            callback?.invoke(isIpBlack)
            return
        }
        AppScopes.scope.launch {
            // The cache is overwritten even when the query times out, so a forced call can replace
            // an earlier true or false with null.
            isIpBlack = withTimeoutOrNull(timeout) { queryIpBlack() }
            callback?.invoke(isIpBlack)
        }
    }

    suspend fun checkIpSync(force: Boolean = false, timeout: Long = 1500L): Boolean? {
        if (!force && isIpBlack != null) {
            return isIpBlack
        }
        isIpBlack = withTimeoutOrNull(timeout) { queryIpBlack() }
        return isIpBlack
    }

    fun isNewUser(): Boolean = PayPreferences.isNewUser

    /**
     * Turns OkHttp's asynchronous enqueue into a suspend call. A null StrategyResult gives null
     * rather than false.
     */
    suspend fun queryIpBlack(): Boolean? {
        return (suspendCancellableCoroutine<Any?> { coroutine ->
            val request = okhttp3.Request.Builder()
                .url(Request.baseUrl + "/api/v1/client/strategy/ip/belong/black/area")
                .get()
                .build()
            Request.client.newCall(request).enqueue(StrategyResultCallback(coroutine))
        } as StrategyResult?)?.isBlack
    }
}
