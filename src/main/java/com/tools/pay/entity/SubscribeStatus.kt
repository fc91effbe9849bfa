package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

// 签约状态
data class SubscribeStatus(
    @SerializedName("isSign") var isSign: Boolean = false
)
