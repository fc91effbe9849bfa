package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

// 订阅记录
data class SubscribeRecord(
    @SerializedName("payOrderId") var payOrderId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("appName") var appName: String? = null,
    @SerializedName("channel") var channel: Int = 0,
    @SerializedName("channelStr") var channelStr: String? = null,
    @SerializedName("skuDays") var skuDays: Int = 0,
    @SerializedName("vipStartTimeStr") var vipStartTimeStr: String? = null,
    @SerializedName("vipEndTimeStr") var vipEndTimeStr: String? = null,
    @SerializedName("payTimeStr") var payTimeStr: String? = null,
    @SerializedName("transactionId") var transactionId: String? = null,
    // 退款状态：0 退款中 1 退款成功 2 退款失败 3 申请退款
    @SerializedName("refundOrderStatus") var refundOrderStatus: Int = -1,
    // 会员是否有效 1:有效
    @SerializedName("vipExpireStatus") var vipExpireStatus: Int = 0
)
