/*
 * Fetches the ad config with one GET on the IO dispatcher and wraps the outcome in RequestResult.
 * An HTTP error, an empty body or any Exception becomes Error; otherwise the config parsed by Gson
 * becomes Success.
 */
package data

import com.google.gson.Gson
import com.quarolia.zsxc.ad.AdRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import result.RequestResult

/** Loads the ad remote config (switches, counts, interval, new-user protection) from the server. */
class AdConfigRepository @Inject constructor() {

    suspend fun loadAdRemoteConfig(): RequestResult<AdRemoteConfig> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(CONFIG_URL).build()
            // A new OkHttpClient is built for each load and shares no interceptors or connection
            // pool with other clients.
            OkHttpClient().newCall(request).execute().use { response ->
                val body = response.body?.string()
                // An empty body fails even with a 2xx status, and the message carries the code, as
                // in "ad config http 200".
                if (!response.isSuccessful || body.isNullOrEmpty()) {
                    RequestResult.Error(IllegalStateException("ad config http ${response.code}"))
                } else {
                    RequestResult.Success(Gson().fromJson(body, AdRemoteConfig::class.java))
                }
            }
        } catch (e: Exception) {
            RequestResult.Error(e)
        }
    }

    private companion object {
        /** On the app's API host (app.network.ApiClientFactory). */
        val CONFIG_URL get() = (System.getProperty("app.server") ?: "https://api.example") + "/ad/config"
    }
}
