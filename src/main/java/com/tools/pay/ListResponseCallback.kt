/*
 * Adapts an OkHttp asynchronous callback to a suspended coroutine. The continuation is resumed
 * once, with the parsed list of subscribe channel entries on success. It gets null when the call
 * fails, the status is not successful, the body is empty or parsing throws.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.SubscribeChannelInfo
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class ListResponseCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val responseBodyStr = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else {
            // Closing releases the unread body; on the success path string() reads the body and
            // closes it.
            response.close()
            ""
        }
        var list: Any? = null
        if (responseBodyStr.isNotEmpty()) {
            try {
                val type =
                    object : TypeToken<BaseResponse<List<SubscribeChannelInfo>>>() {}.type
                val message: BaseResponse<List<SubscribeChannelInfo>>? =
                    GsonProvider.gson().fromJson(responseBodyStr, type)
                if (message?.result is List<*>) {
                    list = message.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The isActive check keeps a cancelled or already completed continuation from being
        // resumed.
        if (continuation.isActive) {
            continuation.resume(list)
        }
    }
}
