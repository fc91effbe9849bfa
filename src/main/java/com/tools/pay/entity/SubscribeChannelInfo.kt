/*
 * Carries the current subscription channel parsed from JSON; every field is nullable and defaults
 * to null, so absent keys stay null.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

//获取当前订阅渠道信息
data class SubscribeChannelInfo(
    @SerializedName(value = "subId") var subId:Long?=null,
    @SerializedName(value = "status") var status: String? =null,
    @SerializedName(value = "payChannel") var payChannel: Int? =null
){
    override fun toString(): String {
        return "SubscribeChannelInfo(subId=$subId, status=$status, payChannel=$payChannel)"
    }

}
