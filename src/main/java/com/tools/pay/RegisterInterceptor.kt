/*
 * Gates outgoing requests on a stored registration flag. Requests without a Register header wait
 * under a lock until registration has run. A reply with code 300 and message H3015 clears the
 * flag, registers again and sends the request once more. Because the body is read into a string,
 * the returned response gets a new body built from that string.
 */
package com.tools.pay

import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class RegisterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headerBuilder = request.headers.newBuilder()

        val header = request.header("Register")

        if (header == null && !PayPreferences.getHasRegister2()) {
            Logger.d("waiting for register.")
            // Double-checked: concurrent requests queue on this lock, and only the first that
            // still sees the flag unset calls Request.register().
            synchronized(this) {
                if (!PayPreferences.getHasRegister2()) {
                    Logger.d("waiting for register. double check")
                    val hasRegister = Request.register()
                    Logger.d("register finish. hasRegister=" + hasRegister)
                    PayPreferences.setHasRegister(hasRegister)
                }
            }
        }

        val response = chain.proceed(
            request.newBuilder().headers(headerBuilder.build()).build()
        )
        val body = response.body
        val responseStr = body?.string() ?: ""

        try {
            if (header == null && responseStr.isNotEmpty()) {
                val resultResponse = GsonProvider.gson().fromJson(responseStr, BaseResponse::class.java)
                if (PayPreferences.getHasRegister2() && resultResponse.message?.code == 300 && resultResponse.message?.messageInfo == "H3015") {
                    PayPreferences.setHasRegister(false)

                    synchronized(this) {
                        Logger.d("H3015, register again")
                        PayPreferences.setHasRegister(Request.register())
                    }

                    Logger.d("start original request again")
                    // The repeated request's response is returned as is, without a second check.
                    return chain.proceed(
                        request.newBuilder().headers(headerBuilder.build()).build()
                    )
                }
            }
        } catch (ignore: Exception) {
        }

        // Also reached when parsing throws. The consumed body is replaced by one built from the
        // saved string and the original content type.
        return response.newBuilder()
            .body(responseStr.toResponseBody(body?.contentType()))
            .build()
    }
}
