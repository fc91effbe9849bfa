package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Parses the response as a BaseResponse and resumes the suspended caller with it,
// or with null when the request fails or the body can't be parsed. A continuation
// that is no longer active is not resumed.
class BaseResponseCallback<T>(
    val continuation: CancellableContinuation<BaseResponse<T>?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        var baseResponse: BaseResponse<T>? = null
        // A non-2xx status leaves null; an empty successful body makes Gson return null rather
        // than throw.
        if (response.isSuccessful) try {
            baseResponse = GsonProvider.gson().fromJson(
                response.body?.string().orEmpty(),
                BaseResponseTypeToken().type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        response.close()
        // Runs even after a parse error so the caller never stays suspended.
        if (continuation.isActive) continuation.resume(baseResponse)
    }

    /**
     * Subclassing keeps the generic argument so Gson reads the envelope with an untyped result.
     */
    class BaseResponseTypeToken : TypeToken<BaseResponse<Any>>()

}
