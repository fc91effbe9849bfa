/*
 * Gson model of the pay server's user, where the JSON key vipExpireTime fills the expireTime
 * property. Every parameter has a default, so Kotlin generates a no-argument constructor, and
 * fields absent from the JSON keep their defaults.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

// 支付服务返回的用户信息
data class User(
    @SerializedName("id") var id: String = "",
    @SerializedName("bizId") var bizId: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("nickName") var nickName: String? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("openId") var openId: String? = null,
    @SerializedName("phoneNum") var phoneNum: String? = null,
    @SerializedName("paymentThirdPlatformUserId") var paymentThirdPlatformUserId: String? = null,
    // 是否会员 1:是 0:否
    @SerializedName("vip") var vip: Int = 0,
    // 是否永久会员 1:是 0:否
    @SerializedName("foreverVip") var foreverVip: Int = 0,
    @SerializedName("vipExpireTime") var expireTime: String? = null,
    @SerializedName("vipExpireTimeTimestamp") var vipExpireTimeTimestamp: Long = 0,
    @SerializedName("isNewUser") var isNewUser: Boolean = false
) {
    /**
     * Only exactly 1 counts, so 0 or any other code such as 2 reads as not VIP.
     */
    val isVip: Boolean get() = vip == 1
    /**
     * Same rule as isVip: foreverVip must equal 1.
     */
    val isForeverVip: Boolean get() = foreverVip == 1
}
