/*
 * Wraps the payment SDK for the subscription pages. It loads a page's skus and merges them into
 * products, builds string keys and yuan prices from skus, reports events and clears test
 * membership. The price and tag helpers pass their result to a callback instead of returning it,
 * and they skip the callback when the sku is null.
 */
package com.base.subscribe

import android.app.Activity
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.Reporter
import com.tools.pay.entity.Sku
import com.tools.pay.platform.loginHuawei
import com.tools.pay.utils.PayUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.math.BigDecimal

// 订阅模块对支付sdk的封装
object PaySdkManager {
    // 商品页面，对应服务端 skuAll 的 page 参数
    const val PAGE_MULTIPLE = "page1"
    const val PAGE_SINGLE = "page2"
    const val PAGE_EXIT_DIALOG = "page3"

    /** 预加载页面商品并缓存 */
    suspend fun perLoadProduct(page: String, payChannels: List<Int>): List<ProductEntity>? {
        // The third-party query flag comes from isNeedQueryThirdSku; a null or empty result
        // returns null before any merging.
        val skus = PaySdk.querySkus(page, isNeedQueryThirdSku(payChannels))
        if (skus.isNullOrEmpty()) return null
        return SkuDataHolder.mergeSkuList(page, false, skus, PayChanelConfig(payChannels))
    }

    // 华为、荣耀、小米渠道的商品需要向三方查询
    fun isNeedQueryThirdSku(payChannels: List<Int>): Boolean = payChannels.any {
        it == PaySdk.PAY_CHANNEL_HUAWEI || it == PaySdk.PAY_CHANNEL_HONOR || it == PaySdk.PAY_CHANNEL_XIAOMI
    }

    fun isSupportHuaweiPay(): Boolean = PayUtils.isSupportHuaweiPay()

    /**
     * Only a days value of exactly -1 counts; 0 or any positive count does not.
     */
    fun isForeverVipSku(sku: Sku): Boolean = sku.days == -1

    // 同一商品在不同渠道下的 sku 有相同的特征值
    fun getSkuTag(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback("${sku.skuType}_${sku.days}_${sku.price}")
    }

    // 倒计时按页面和 sku 区分
    fun getTimerTag(sku: Sku, page: String?, callback: (String) -> Unit) {
        // A null page still forms a key, as "null_" followed by the sku id.
        callback("${page}_${sku.id}")
    }

    fun getShowPrice(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        // Prices are in cents, and trailing zeros are dropped: 1990 shows as 19.9 and 2000 as 20.
        callback(yuan(sku.showPrice))
    }

    fun getAutoSubPrice(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback(yuan(sku.subscribePrice))
    }

    fun getOriginalPrice(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback(yuan(sku.price))
    }

    // 价格单位为分
    private fun yuan(cents: Long): String =
        BigDecimal.valueOf(cents).divide(BigDecimal(100)).stripTrailingZeros().toPlainString()

    fun trackObj(product: ProductEntity?, action: String) {
        // Without a product or sku, the event name ends with an empty id, as in sub_pay_ for
        // action pay.
        Reporter.onEvent("sub_${action}_${product?.sku?.id ?: ""}")
    }

    fun forceLoginHuaWeiWithoutCheckEnv(activity: Activity, listener: LoginListener) {
        PaySdk.loginHuawei(activity, listener)
    }

    /** 取消测试会员，由服务端处理，完成后刷新用户信息 */
    fun clearTestVip(onEnd: () -> Unit) {
        MainScope().launch {
            // Runs on the main scope. The user is queried only after clearVip returns, and onEnd
            // runs after both.
            PaySdk.clearVip()
            PaySdk.queryUser()
            onEnd()
        }
    }

    fun clearAllLocalData() {
        SkuDataHolder.clear()
    }
}
