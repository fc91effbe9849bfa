/*
 * Callback, run with a cache key, that records a sku in a shared product map. For a key already
 * present, it adds the sku as a pay-channel variant unless the entry's sku already uses that
 * channel. For a new key, it builds an entity only when the map is empty, and also puts that
 * entity in a shared ObjectRef for the caller to read.
 */
package app.subscribe.ui

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SkuCacheLambda(
    private val skuMap: ConcurrentHashMap<String, ProductEntity>,
    private val sku: Sku,
    private val entityRef: Ref.ObjectRef<ProductEntity?>,
    private val isNewSku: Boolean,
    private val skuKey: String,
    private val payConfig: PayChanelConfig
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(key: String) {
        var exists = false
        if (skuMap.containsKey(key)) {
            val entity = skuMap[key]
            //如果相等证明已经缓存过了
            val equals = entity != null && entity.sku != null && sku.payChannel == entity.sku!!.payChannel
            exists = equals || exists
            if (!exists && entity != null) {
                entity!!.putPaySku(sku.payChannel, sku)
            }
        } else {
            // A non-empty map without this key leaves both the map and entityRef unchanged.
            if (skuMap.isEmpty()) {
                entityRef.element = SkuDataHolder.createNewSkuDetail(isNewSku, skuKey, sku!!, payConfig!!)
                entityRef.element?.let { skuMap.put(key, it) }
            }
        }
    }
}
