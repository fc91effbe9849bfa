/*
 * Holds the user's cached account fields and VIP state; id and bizId start empty, and the optional
 * fields start null.
 */
package com.base.subscribe.bean

// 订阅模块缓存的用户信息
class UserInfo {
    var id: String = ""
    var bizId: String = ""
    var name: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var isVip: Boolean = false
    var isForeverVip: Boolean = false
    var vipExpireTimeTimestamp: Long = 0
    var paymentThirdPlatformUserId: String? = null
    var isRenewal: Boolean = false
    var openId: String? = null
    var phoneNum: String? = null
}
