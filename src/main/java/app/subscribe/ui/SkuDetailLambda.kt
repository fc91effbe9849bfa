/*
 * Callback that receives a tag string, logs it and calls PaySdkManager.getTimerTag for the sku. It
 * passes a SkuDataLoader that is given the result reference to fill.
 */
package app.subscribe.ui

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

class SkuDetailLambda(
    val sku: Sku,
    val timerTag: String?,
    val external: SkuExternal?,
    val result: Ref.ObjectRef<ProductEntity?>,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        (it as String).also {
            SubLogger.log("SkuDataHolder", "createNewSkuDetail skuTag = $it")
            // A null external falls back to a new SkuExternal, so the loader always receives one.
            PaySdkManager.getTimerTag(sku, timerTag, SkuDataLoader(external ?: SkuExternal(), result, sku))
        }
        return Unit
    }
}
