package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

// 支付订单状态
data class PayOrderStatus(
    @SerializedName("isSignSuccess") var isSignSuccess: Boolean = false
)
