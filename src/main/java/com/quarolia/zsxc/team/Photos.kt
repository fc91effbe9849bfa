package com.quarolia.zsxc.team

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.quarolia.zsxc.network.entity.UserInfo

/** One record row: the photos a member took at one place and time. formattedDate is yyyy/MM/dd. */
@Keep
class Photos(
    @field:SerializedName("memberInfo")
    val memberInfo: UserInfo? = null,
    @field:SerializedName("location")
    val location: String = "",
    @field:SerializedName("formattedDate")
    val formattedDate: String = "",
    @field:SerializedName("time")
    val time: String = "",
    @field:SerializedName("photoList")
    val photoList: List<PhotoList> = emptyList()
)

/** One page of records; curPage starts at 1. */
@Keep
class PhotosInfo(
    @field:SerializedName("curPage")
    val curPage: Int = 1,
    @field:SerializedName("data")
    val data: List<Photos> = emptyList()
)
