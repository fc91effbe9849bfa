package app.api

import com.product.base.network.BaseResponse
import retrofit2.http.GET

/** The app's own API host (app.network.ApiClientFactory). */
interface NetworkApi {
    /** Answers with the server's clock in BaseResponse.serverTime (epoch milliseconds). */
    @GET("api/v1/server/time")
    suspend fun fetchServerTime(): BaseResponse<Any>
}
