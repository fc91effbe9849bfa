package com.quarolia.zsxc.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Body of the team login call; loginType tells the server which account the credentials come from. */
@Keep
open class LoginRequest(
    @field:SerializedName("loginType")
    val loginType: String,
    @field:SerializedName("credentials")
    val credentials: ReleaseCredentials
)

/** Login with an account from the one-key phone login. */
@Keep
class ReleaseMobileLoginRequest(credentials: ReleaseCredentials) : LoginRequest("mobile", credentials)

/** Login with a Huawei account. */
@Keep
class ReleaseHuaweiLoginRequest(credentials: ReleaseCredentials) : LoginRequest("huawei", credentials)
