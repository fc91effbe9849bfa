/*
 * Retrofit suspend calls to the phone-login server: each posts an OneKeyLoginRequestBean with the
 * app id, app secret, platform and call type as headers, and returns the server's answer parsed as
 * OneKeyLoginResultBean.
 */
package api

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The phone-login server (PhoneLoginHelper.mRetrofit); type tells the call: 7 one-key, 8 send code, 9 SMS login. */
interface OneKeyLoginService {
    @POST("login")
    suspend fun login(
        @Header("appId") appId: String,
        @Header("appSecret") appSecret: String,
        @Header("platform") platform: String,
        @Header("type") type: Int,
        @Body request: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean

    /**
     * Takes the same headers and body as login; only the path and the type value the caller passes
     * differ.
     */
    @POST("verifyCode")
    suspend fun sendVerifyCode(
        @Header("appId") appId: String,
        @Header("appSecret") appSecret: String,
        @Header("platform") platform: String,
        @Header("type") type: Int,
        @Body request: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean
}
