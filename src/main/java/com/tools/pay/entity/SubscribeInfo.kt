/*
 * Holds subscription status parsed from JSON: next time, amount and pay channel stay null when
 * absent, while renewalStatus defaults to 0, which equals SUBSCRIBE_STATUS_NO. The companion
 * constants name both renewalStatus values.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

//获取订阅状态返回的对象
data class SubscribeInfo(
   @SerializedName(value = "nextTime") var nextTime:Long? = null,
   @SerializedName(value = "amount") var amount:Long? = null,
   @SerializedName(value = "payChannel") var payChannel:Int? = null,
   @SerializedName(value = "renewalStatus") var renewalStatus:Int=0
) {
    //自动续费状态  0:自动续费关闭,1:自动续费开启
    companion object{
        const val SUBSCRIBE_STATUS_NO: Int = 0 //自动续费已关闭
        const val SUBSCRIBE_STATUS_YES: Int = 1 //自动续费已打开
    }

    override fun toString(): String {
        return "SubscribeInfo(nextTime=$nextTime, amount=$amount, payChannel=$payChannel, renewalStatus=$renewalStatus)"
    }

}
