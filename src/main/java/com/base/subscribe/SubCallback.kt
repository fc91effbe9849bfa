/*
 * Lets the host react to subscription page events, from the page being shown and products being
 * tapped or selected through payment results and login.
 */
package com.base.subscribe

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter

// 订阅页面事件回调，由宿主实现
interface SubCallback {
    fun onPageShow(source: String)

    fun clickPay(source: String, entity: ProductEntity?)

    fun clickProductItem(source: String, entity: ProductEntity?, position: Int, viewholder: ProductAdapter.BaseProductViewHolder)

    fun onSelectedProductItem(source: String, entity: ProductEntity?, position: Int, viewholder: ProductAdapter.BaseProductViewHolder)

    fun payFailed(source: String, entity: ProductEntity?, status: Int, msg: String)

    fun paySuccess(source: String, entity: ProductEntity?)

    fun loginSuccess(info: UserInfo?)

    // 返回 true 表示宿主自己处理登录
    fun onLogin(showCloseAfterLogin: Boolean): Boolean
}
