/*
 * Huawei helpers: a deep link to the subscription page and a login routed through PaySdk on the
 * Huawei channel.
 */
package com.tools.pay.platform

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk

object Huawei {
    // 打开华为应用内订阅管理页面
    fun openSubscriptionPage(activity: Activity, sku: String?) {
        // Appends the sku only when given, so package com.a with sku s1 ends in
        // ?package=com.a&sku=s1.
        val uri = "pay://com.huawei.hwid.external/subscriptions?package=${activity.packageName}" +
            (if (sku != null) "&sku=$sku" else "")
        // Throws ActivityNotFoundException if no app handles the pay scheme.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}

// 华为帐号登录，由清单中注册的华为平台处理
fun PaySdk.loginHuawei(activity: Activity, listener: LoginListener?) {
    login(LoginRequest(activity = activity), PaySdk.PAY_CHANNEL_HUAWEI, listener)
}
