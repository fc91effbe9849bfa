/*
 * Queries the multi-product page's SKUs from PaySdk, passing isNeedQueryThirdSku's answer for the
 * configured pay channel list as the second argument. It then merges the result through
 * SkuDataHolder.mergeSkuList with that same config. A null or empty query result returns null
 * without merging.
 */
package app.ui

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import app.subscribe.ui.Logger2
import app.subscribe.ui.PayChannelConfigStore

suspend fun SkuQueryLambda(source: String): List<ProductEntity>? {
    Logger2.d("MultProductViewModel", "mSource = " + source)
    Logger2.d("MultProductViewModel", "多商品网络请求")
    val netList =
        PaySdk.querySkus(
            PaySdkManager.PAGE_MULTIPLE,
            PaySdkManager.isNeedQueryThirdSku(
                PayChannelConfigStore.config.supportPayChanelList
            )
        )
    Logger2.d("MultProductViewModel", "netList = $netList")
    if (netList != null && !netList.isEmpty()) {
        return SkuDataHolder.mergeSkuList(
            PaySdkManager.PAGE_MULTIPLE,
            false,
            netList,
            PayChannelConfigStore.config
        )
    }
    return null
}
