package api

import com.product.base.network.BaseResponse
import com.quarolia.zsxc.network.entity.ShareInfo
import com.quarolia.zsxc.network.entity.TeamUserInfo
import com.quarolia.zsxc.network.request.JoinTeamRequest
import com.quarolia.zsxc.network.request.LoginRequest
import com.quarolia.zsxc.team.PhotosInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The team server on the app's API host (app.network.ApiClientFactory). After login, requests carry
 * the login token (app.network.ApiInterceptor), which tells the server who asks.
 */
interface PayApi {
    @POST("api/v1/team/login")
    suspend fun login(@Body request: LoginRequest): BaseResponse<TeamUserInfo>

    @POST("api/v1/team/logout")
    suspend fun logout(): BaseResponse<Any>

    /** The signed-in user and their team; the same answer under each caller's name. */
    @GET("api/v1/team/user/info")
    suspend fun getTeamUserInfo(): BaseResponse<TeamUserInfo>

    @GET("api/v1/team/user/info")
    suspend fun fetchUserInfo(): BaseResponse<TeamUserInfo>

    @GET("api/v1/team/user/info")
    suspend fun fetchTeamUserInfo(): BaseResponse<TeamUserInfo>

    @GET("api/v1/team/user/info")
    suspend fun getCurrentTeamInfo(): BaseResponse<TeamUserInfo>

    @GET("api/v1/team/user/info")
    suspend fun fetchTeamData(): BaseResponse<TeamUserInfo>

    /** Opens a team owned by the signed-in user (needs team VIP). */
    @POST("api/v1/team/create")
    suspend fun submitTeamRequest(): BaseResponse<Any>

    @POST("api/v1/team/join")
    suspend fun joinTeam(@Body request: JoinTeamRequest): BaseResponse<Any>

    @POST("api/v1/team/quit")
    suspend fun quitTeam(): BaseResponse<Any>

    @GET("api/v1/team/share/info")
    suspend fun getShareInfo(): BaseResponse<ShareInfo>

    @POST("api/v1/team/name")
    suspend fun updateName(@Body body: Map<String, String>): BaseResponse<Any>

    @POST("api/v1/team/member/nickname")
    suspend fun updateTeamNickname(@Body body: Map<String, String>): BaseResponse<Any>

    @POST("api/v1/team/member/remove")
    suspend fun removeMember(@Body body: Map<String, Long>): BaseResponse<Any>

    /** One page of the team's photo records taken up to loadTime. */
    @GET("api/v1/team/photos")
    suspend fun loadPhoto(
        @Query("loadTime") loadTime: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<PhotosInfo>
}
