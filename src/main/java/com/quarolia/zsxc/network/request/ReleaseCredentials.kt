package com.quarolia.zsxc.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The pay account's third-party user id, nickname and avatar, sent to sign in to the team server. */
@Keep
class ReleaseCredentials(
    @field:SerializedName("thirdPlatformUserId")
    val thirdPlatformUserId: String,
    @field:SerializedName("nickname")
    val nickname: String,
    @field:SerializedName("avatar")
    val avatar: String
)
