/*
 * LinkedHashMap keeps iteration in the order channels were first added.
 */
package com.tools.pay

import com.tools.pay.platform.IPlatform

// 已注册的支付平台，按支付渠道索引
object PlatformRegistry {
    val platforms = LinkedHashMap<Int, IPlatform>()
}
