package com.tools.pay.entity

import l5.c_2

// 策略服务返回的对象
class StrategyResult {
    //是否是黑名单用户
    @c_2(value = "isBlack")
    var isBlack :Boolean? = null
}
