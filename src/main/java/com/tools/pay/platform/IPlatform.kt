/*
 * Contract each pay channel implements: login and pay are required, while init and sku
 * configuration do nothing by default.
 */
package com.tools.pay.platform

import android.content.Context
import com.tools.pay.LoginListener
import com.tools.pay.entity.Sku

interface IPlatform {
    val payChannel: Int

    fun init(context: Context) {}

    fun login(request: LoginRequest, listener: LoginListener?)

    fun pay(request: PayRequest, callback: PayCallback)

    // 拉取套餐后交给平台补充三方商品信息
    fun configureSkus(isReload: Boolean, skus: List<Sku>) {}
}
