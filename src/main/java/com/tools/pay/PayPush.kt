/*
 * Keeps push credentials, exposes the stored notification switch, and fetches the unread count and
 * message list from the pay server. Both fetches share one generic GET that runs on the IO
 * dispatcher with the pay Request client, so that client's header interceptors apply. The GET
 * unwraps the result field of a BaseResponse.
 */
package com.tools.pay

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PushMessage
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

// 推送：通知开关与服务端消息列表
object PayPush {
    var pushConfig: PushConfig? = null
        private set

    /**
     * Each call replaces the stored config; pushConfig stays null until this runs.
     */
    fun init(context: Context, appKey: String, messageSecret: String, pushMessageHandler: ((PushMessage) -> Unit)?) {
        pushConfig = PushConfig(appKey, messageSecret, pushMessageHandler)
    }

    var notificationSwitch: Boolean
        get() = PayPreferences.notificationSwitch
        set(value) {
            PayPreferences.notificationSwitch = value
        }

    /**
     * A null or absent result gives -1, while a non-2xx status throws IOException instead.
     */
    suspend fun getUnReadCount(): Int =
        get("/api/v1/push/message/unread/count", object : TypeToken<BaseResponse<Int>>() {}) ?: -1

    suspend fun getMessageList(page: Int, pageSize: Int): List<PushMessage> =
        get("/api/v1/push/message/list?page=$page&pageSize=$pageSize", object : TypeToken<BaseResponse<List<PushMessage>>>() {})
            ?: emptyList()

    /**
     * Throws IOException on a non-2xx status, and network and parse exceptions also reach the
     * caller. An empty body makes Gson return null, so the result is null.
     */
    private suspend fun <T> get(path: String, type: TypeToken<BaseResponse<T>>): T? = withContext(Dispatchers.IO) {
        val request = okhttp3.Request.Builder().url(Request.baseUrl + path).get().build()
        Request.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("http ${response.code}")
            GsonProvider.gson().fromJson<BaseResponse<T>>(response.body?.string().orEmpty(), type.type)?.result
        }
    }
}
