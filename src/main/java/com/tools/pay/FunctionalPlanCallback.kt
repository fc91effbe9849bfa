package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Parses the response as a BaseResponse<FunctionalPlan> and resumes the suspended
// caller with its result, or with null when the request fails or the result has
// another type. A continuation that is no longer active is not resumed.
class FunctionalPlanCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read once into a string; a non-2xx status yields "" and skips parsing.
        val responseData = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        var jsonResult: Any? = null
        // Parse errors are swallowed so the resume below still runs with null.
        if (responseData.isNotEmpty()) try {
            val baseResponse: BaseResponse<Any>? = GsonProvider.gson().fromJson(
                responseData,
                FunctionalPlanTypeToken().type
            )
            // Only a real FunctionalPlan is passed on; a missing result becomes null.
            if (baseResponse?.result is FunctionalPlan) jsonResult =
                baseResponse.result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (continuation.isActive) continuation.resume(jsonResult)
    }

    /**
     * Subclassing keeps the generic argument at runtime so Gson builds FunctionalPlan.
     */
    class FunctionalPlanTypeToken : TypeToken<BaseResponse<FunctionalPlan>>()

}
