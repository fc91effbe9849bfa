/*
 * Builds Retrofit instances and caches them by base URL. The base URL comes from the app.server
 * system property or a fixed default. getRetrofit checks the cache, then checks again under a lock
 * before it calls createRetrofit, so concurrent first calls for one URL create a single instance.
 * createRetrofit takes the host out of the base URL to tell the encryption interceptor which
 * requests to encrypt. It then puts encryption, API and optional debug logging interceptors on an
 * OkHttp client with 15-second timeouts.
 */
package app.network

import app.config.LogParams
import appholder.AppGlobals
import app.config.BuildConfigFlags
import app.util.GsonHolder
import com.product.base.network.exception.StatusCodeException
import encryption.EncryptionHelper
import encryption.EncryptionInterceptor
import encryption.EncryptionLogger
import encryption.NetworkEncryptionInterceptor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.network.gson.GsonConverterFactory

object ApiClientFactory {

    /** The system property "app.server" (e.g. http://127.0.0.1:PORT), read per call, replaces the host. */
    private val BASE_URL get() = System.getProperty("app.server") ?: "https://api.example"

    @JvmField
    var onStatusError: ((StatusCodeException) -> Unit)? = null
    private val mapCache by lazy {
        ConcurrentHashMap<String, Retrofit>()
    }

    fun getRetrofit(): Retrofit {
        val baseUrl = BASE_URL
        if (!mapCache.containsKey(baseUrl)) {
            synchronized(this) {
                if (!mapCache.containsKey(baseUrl)) {
                    mapCache[baseUrl] = createRetrofit()
                }
            }
        }
        // The !! holds because entries are only ever added and never removed, so the key is
        // present once the block above has run.
        return mapCache[baseUrl]!!
    }

    @JvmStatic
    fun createRetrofit(): Retrofit {
        val app = AppGlobals.application

        // Host of the base URL (no scheme, port or path) marks which requests are encrypted
        val hostStart = BASE_URL.indexOf("//") + 2
        val pathStart = BASE_URL.indexOf("/", hostStart)
        val portStart = BASE_URL.indexOf(":", hostStart)
        val host = if (portStart != -1) {
            BASE_URL.substring(hostStart, portStart)
        } else if (pathStart != -1) {
            BASE_URL.substring(hostStart, pathStart)
        } else {
            BASE_URL.substring(hostStart, BASE_URL.length)
        }
        val hosts = hashSetOf(host)

        val logParams = LogParams(useDefaultLog = true, "Watermark_Encryption")

        val timeoutSeconds = 15L
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)

        // OkHttp runs application interceptors in the order they are added. Each later
        // interceptor, including the debug logger, gets the request as the earlier ones passed it
        // on.
        builder.addInterceptor(EncryptionInterceptor(hosts, logParams, null))
        if (logParams.useDefaultLog) {
            EncryptionHelper.log(logParams.tag, "addNetworkInterceptor")
            builder.addInterceptor(NetworkEncryptionInterceptor(EncryptionLogger(logParams)))
        }
        builder.addInterceptor(ApiInterceptor())
        if (BuildConfigFlags.DEBUG_LOG) {
            val interceptor = HttpLoggingInterceptor(XhReportLogger())
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        val client = builder.build()

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
            .build()

    }

}
