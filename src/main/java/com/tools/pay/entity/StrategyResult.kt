package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

// 策略服务返回的对象
class StrategyResult {
    //是否是黑名单用户
    @SerializedName(value = "isBlack")
    var isBlack :Boolean? = null
}
