package encryption

import okhttp3.Interceptor
import okhttp3.Response

/** Logs each call's method, URL and answer code with the time it took. */
class NetworkEncryptionInterceptor(private val logger: EncryptionLogger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        logger.log("${request.method} ${request.url} -> ${response.code} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}
