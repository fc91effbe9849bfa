package com.quarolia.zsxc.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Body of the join call: the 6-character invite code. */
@Keep
class JoinTeamRequest(
    @field:SerializedName("code")
    val code: String
)
