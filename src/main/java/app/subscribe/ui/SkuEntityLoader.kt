/*
 * Merges one SKU into the shared map of product entities keyed by skuTag. An existing entry gains
 * the SKU under its pay channel, and an empty map gets a newly created entity that is stored both
 * in the map and in entityRef.
 */
package app.subscribe.ui

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuEntityLoader(
    val skuEntities: ConcurrentHashMap<String, ProductEntity>,
    val sku: Sku,
    val entityRef: Ref.ObjectRef<ProductEntity?>,
    val createNew: Boolean,
    val payType: String,
    val channelConfig: PayChanelConfig,
) : (String) -> Unit {

    override fun invoke(skuTag: String) {

        if (skuEntities.containsKey(skuTag)) {
            val pe = skuEntities[skuTag]
            pe?.putPaySku(sku.payChannel, sku)
        } else if (skuEntities.isEmpty()) {
            entityRef.element = SkuDataHolder.createNewSkuDetail(
                createNew, payType, sku, channelConfig
            )
            entityRef.element?.let {
                skuEntities[skuTag] = it
            }
        }
    }
}
