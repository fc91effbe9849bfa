/*
 * Queries the single-product page's SKUs from PaySdk, stores the one chosen by
 * SkuDataHolder.findSingleSku in fragment.product, and returns it. A null or empty query result
 * returns null and leaves fragment.product as it was.
 */
package app.ui

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.module.product.SingleProductFragment
import com.tools.pay.PaySdk
import app.subscribe.ui.Logger2

suspend fun SingleSkuQueryLambda(fragment: SingleProductFragment): ProductEntity? {
    Logger2.d("MultProductViewModel", "mSource = " + fragment.mSource)
    Logger2.d("SingleProductFragment", "网络请求")
    val data = PaySdk.querySkus(PaySdkManager.PAGE_SINGLE)
    Logger2.d("SingleProductFragment", "netList = $data")
    if (data != null && !data.isEmpty()) {
        fragment.product = SkuDataHolder.findSingleSku(PaySdkManager.PAGE_SINGLE, data)
        return fragment.product
    }
    return null
}
