package com.tools.pay.entity

import l5.c_2

//获取当前订阅渠道信息
data class SubscribeChannelInfo(
    @c_2(value = "subId") var subId:Long?=null,
    @c_2(value = "status") var status: String? =null,
    @c_2(value = "payChannel") var payChannel: Int? =null
){
    /**
     * Every field is nullable, so a missing value prints as null here.
     */
    override fun toString(): String {
        return "SubscribeChannelInfo(subId=$subId, status=$status, payChannel=$payChannel)"
    }

}
