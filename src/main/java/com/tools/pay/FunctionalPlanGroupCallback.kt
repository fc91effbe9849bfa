/*
 * Parses an OkHttp response as a BaseResponse<FunctionalPlanGroup> and resumes the suspended
 * caller with its result. The caller gets null when the request fails, the status is not
 * successful, the body is empty or can't be parsed, or the result is not a FunctionalPlanGroup.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FunctionalPlanGroupCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response even if reading the body throws. A non-2xx status gives an empty
        // string, so parsing is skipped.
        val responseData = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var jsonResult: Any? = null
        if (responseData.isNotEmpty()) try {
            val baseResponse: BaseResponse<Any>? = GsonProvider.gson().fromJson(
                responseData,
                FunctionalPlanGroupTypeToken().type
            )
            // A null body from Gson or a null result fails this check, so jsonResult stays null.
            if (baseResponse?.result is FunctionalPlanGroup) jsonResult =
                baseResponse.result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (continuation.isActive) continuation.resume(jsonResult)
    }

    class FunctionalPlanGroupTypeToken : TypeToken<BaseResponse<FunctionalPlanGroup>>()

}
