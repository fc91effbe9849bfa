/*
 * Decides, for one sku, whether its ProductEntity joins the shared product list and tag map, and
 * sets the entity's default-selected flag. The timer tag given by the caller keys the start-time
 * records in ProductDownTimeManager. defaultFlag is shared across calls, so only the first added
 * entity whose sku is default-selected keeps that flag and every later one gets false. With timed
 * true the entity is always added after its start time is reset; otherwise it is added only when
 * checkTime is false or the time check passes.
 */
package app.subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * Sku倒计时过滤回调
 * */
class SkuTimerFilter(
    private val timed: Boolean,
    private val list: ArrayList<ProductEntity>,
    private val entity: ProductEntity,
    private val map: ConcurrentHashMap<String, ProductEntity>,
    private val tagRef: Ref.ObjectRef<String>,
    private val defaultFlag: Ref.BooleanRef,
    private val sku: Sku,
    private val checkTime: Boolean,
    private val external: SkuExternal,
) : (String) -> Unit {
    override fun invoke(timerTag: String) {
        AppLog2.debug("SkuDataHolder", "当前sku的倒计时特征值 = $timerTag")
        if (timed) {
            // 重置启动时间
            ProductDownTimeManager.resetStartTime(timerTag)
            list.add(entity)
            // The key is tagRef's current value, not timerTag; a later entity with the same key
            // replaces the earlier one.
            map[tagRef.element] = entity
            if (!defaultFlag.element) {
                val isDefaultSelected = sku.defaultSelected
                entity.isDefaultSelected = isDefaultSelected
                if (isDefaultSelected) {
                    defaultFlag.element = true
                }
            } else {
                entity.isDefaultSelected = false
            }
        } else {
            // 保存需要倒计时的Sku启动时间
            val startTimeMillis = System.currentTimeMillis()
            ProductDownTimeManager.saveStartTime(timerTag, startTimeMillis)
            val isSavable = if (checkTime) {
                val spStartTime = ProductDownTimeManager.getStartTime(timerTag)
                AppLog2.debug("SkuDataHolder", "spStartTime = $spStartTime")
                // 无记录时按本次启动时间加间隔小时数判断
                val shouldSkip = if (spStartTime == -1L) {
                    // Example: with interval 2, the limit is startTimeMillis plus 7,200,000 ms,
                    // which is still ahead of now, so this branch skips the entity.
                    external.interval * 3600000L + startTimeMillis >= System.currentTimeMillis()
                } else {
                    ProductDownTimeManager.isTimeEnd(timerTag, external.interval)
                }
                !shouldSkip
            } else {
                true
            }
            if (isSavable) {
                list.add(entity)
                map[tagRef.element] = entity
                if (!defaultFlag.element) {
                    val isDefaultSelected = sku.defaultSelected
                    entity.isDefaultSelected = isDefaultSelected
                    if (isDefaultSelected) {
                        defaultFlag.element = true
                    }
                } else {
                    entity.isDefaultSelected = false
                }
            }
        }
    }
}
