/*
 * Each check reads the platform registry, so it returns false until that channel's platform has
 * been registered.
 */
package com.tools.pay.utils

import com.tools.pay.PaySdk
import com.tools.pay.PlatformRegistry

// 渠道是否可用：对应平台已在清单中注册；华为、荣耀还要设备上有其帐号应用
object PayUtils {
    fun isSupportHuaweiPay(): Boolean =
        PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_HUAWEI) && PaySdk.isAppInstalled(PaySdk.PAY_CHANNEL_HUAWEI)

    fun isSupportHonorPay(): Boolean =
        PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_HONOR) && PaySdk.isAppInstalled(PaySdk.PAY_CHANNEL_HONOR)

    /**
     * Xiaomi needs only a registered platform, with no installed-app check.
     */
    fun isSupportXiaomiPay(): Boolean = PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_XIAOMI)
}
