package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Parses the response as BaseResponse<T> of the given type and resumes the suspended caller with
// its result, or with null when the request fails or the body can't be parsed.
class ResultCallback<T>(
    private val continuation: CancellableContinuation<T?>,
    private val type: TypeToken<BaseResponse<T>>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val responseData = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var result: T? = null
        if (responseData.isNotEmpty()) try {
            result = GsonProvider.gson().fromJson<BaseResponse<T>>(responseData, type.type)?.result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (continuation.isActive) continuation.resume(result)
    }
}
