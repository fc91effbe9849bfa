package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

// 易支付H5下单结果
data class EasyPayData(
    @SerializedName("h5PayUrl") var h5PayUrl: String? = null
)
