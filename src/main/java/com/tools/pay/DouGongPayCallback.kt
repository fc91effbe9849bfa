package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.DouGongPayData
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Parses the response as a BaseResponse<DouGongPayData> and resumes the suspended
// caller with its result, or with null when the request fails or the result has
// another type.
class DouGongPayCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback {

    /**
     * Resumes with null so a failed request doesn't leave the caller suspended; isActive skips a
     * caller already cancelled or resumed.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-2xx status is treated like an empty body, so the caller gets null.
        val responseData = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var jsonResult: Any? = null
        if (responseData.isNotEmpty()) try {
            val baseResponse: BaseResponse<Any>? = GsonProvider.gson().fromJson(
                responseData,
                DouGongPayTypeToken().type
            )
            // The type check turns a missing or null result into null for the caller.
            if (baseResponse?.result is DouGongPayData) jsonResult =
                baseResponse.result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (continuation.isActive) continuation.resume(jsonResult)
    }

    /**
     * A subclass keeps the generic argument, so Gson builds DouGongPayData.
     */
    class DouGongPayTypeToken : TypeToken<BaseResponse<DouGongPayData>>()

}
