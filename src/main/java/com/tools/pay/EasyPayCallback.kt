package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.EasyPayData
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Parses the response as a BaseResponse<EasyPayData> and resumes the suspended
// caller with its result, or with null when the request fails or the result has
// another type.
class EasyPayCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    /**
     * Failed or unparsable responses still reach the final resume, so the caller always gets a
     * value.
     */
    override fun onResponse(call: Call, response: Response) {
        val responseData = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var jsonResult: Any? = null
        // Gson exceptions from malformed JSON are caught here; jsonResult then stays null.
        if (responseData.isNotEmpty()) try {
            val baseResponse: BaseResponse<Any>? = GsonProvider.gson().fromJson(
                responseData,
                EasyPayTypeToken().type
            )
            // A null or differently typed result leaves jsonResult null.
            if (baseResponse?.result is EasyPayData) jsonResult =
                baseResponse.result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (continuation.isActive) continuation.resume(jsonResult)
    }

    /**
     * Subclassing keeps the generic argument at runtime so Gson builds EasyPayData.
     */
    class EasyPayTypeToken : TypeToken<BaseResponse<EasyPayData>>()
}
