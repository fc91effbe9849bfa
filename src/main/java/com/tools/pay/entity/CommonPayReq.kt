package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

// 下单返回的支付参数
data class CommonPayReq(
    @SerializedName("payOrderId") var payOrderId: String? = null,
    @SerializedName("appId") var appId: String? = null,
    @SerializedName("partnerId") var partnerId: String? = null,
    @SerializedName("prepayId") var prepayId: String? = null,
    @SerializedName("packageValue") var packageValue: String? = null,
    @SerializedName("nonceStr") var nonceStr: String? = null,
    @SerializedName("timeStamp") var timeStamp: String? = null,
    @SerializedName("sign") var sign: String? = null,
    // 只签约，不支付
    @SerializedName("isOnlySign") var isOnlySign: Boolean = false,
    @SerializedName("miniprogramUsername") var miniprogramUsername: String? = null,
    @SerializedName("miniprogramPath") var miniprogramPath: String? = null
)
