/*
 * Holds the subscription module's global setup. init stores the application context, page config
 * and host listener, and later code reads them through this object.
 */
package com.base.subscribe

import android.content.Context

// 订阅模块的初始化配置
object SubInitManager {
    /**
     * Reading this before init throws, because the lateinit property is still unset.
     */
    lateinit var appContext: Context
    var subConfig = SubConfig()
    var initListener: InitListener? = null

    fun init(context: Context, subConfig: SubConfig, initListener: InitListener?) {
        appContext = context.applicationContext
        this.subConfig = subConfig
        this.initListener = initListener
    }

    // 支付前是否必须登录
    fun isForceLoginPay(): Boolean = subConfig.forceLoginPay

    class SubConfig(
        // 订阅页主题，属性见 R.styleable.SubscribeTheme
        val themeRes: Int = R.style.SubscribeDefaultTheme,
        val forceLoginPay: Boolean = true
    )
}
