package com.quarolia.zsxc.team

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One uploaded team photo. */
@Keep
class PhotoList(
    @field:SerializedName("url")
    val url: String = ""
)
