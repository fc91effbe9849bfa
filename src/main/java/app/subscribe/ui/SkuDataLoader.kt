/*
 * Builds a default-selected ProductEntity for the sku, with the sku registered under its pay
 * channel, and publishes it through the shared ObjectRef. A non-timer sku always gets an entity,
 * and its start time under the tag is reset. A timer sku stores a start time on first sight and
 * gets an entity only while its interval has not ended. Otherwise the ref is left as it was.
 */
package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

internal class SkuDataLoader(private val external: SkuExternal, private val ref: Ref.ObjectRef<ProductEntity?>, private val sku: Sku) : (String) -> Unit {
    override fun invoke(timerTag: String) {
        val isNotTimerSku = external.isNotTimerSku
        if (isNotTimerSku) {
            ProductDownTimeManager.resetStartTime(timerTag)
            ref.element = ProductEntity().apply {
                isDefaultSelected = true
                sku = this@SkuDataLoader.sku
                external = this@SkuDataLoader.external
                putPaySku(this@SkuDataLoader.sku.payChannel, this@SkuDataLoader.sku)
            }
        } else {
            val nowTime = System.currentTimeMillis()
            // A start time of -1 means none is stored for this tag, so the first call records now.
            if (ProductDownTimeManager.getStartTime(timerTag) == -1L) {
                ProductDownTimeManager.saveStartTime(timerTag, nowTime)
            }
            val spStartTime = ProductDownTimeManager.getStartTime(timerTag)
            AppLog2.info("SkuDataHolder", "spStartTime = $spStartTime")
            // If the start time still reads -1 after saving, the code compares now plus interval
            // hours with the clock. With an interval of 2, now + 7,200,000 ms is later than the
            // clock, so no entity is built.
            val condition = if (spStartTime == -1L) {
                nowTime + 3600000L * external.interval < System.currentTimeMillis()
            } else !ProductDownTimeManager.isTimeEnd(timerTag, external.interval)
            if (condition) {
                ref.element = ProductEntity().apply {
                    isDefaultSelected = true
                    sku = this@SkuDataLoader.sku
                    external = this@SkuDataLoader.external
                    putPaySku(this@SkuDataLoader.sku.payChannel, this@SkuDataLoader.sku)
                }
            }
        }
    }
}
