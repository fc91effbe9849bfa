package app.network

import app.location.AppPrefs
import com.product.base.network.exception.StatusCodeException
import com.quarolia.zsxc.App
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each request with the team login token, if any, and fails answers that are not 2xx. */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        AppPrefs.getInstance(App.application).getLoginToken()?.let { builder.header("token", it) }
        val response = chain.proceed(builder.build())
        if (!response.isSuccessful) {
            response.close()
            throw StatusCodeException(response.code, response.message)
        }
        return response
    }
}
