/*
 * Records the current time in milliseconds as the start time for the given sku tag.
 */
package app.subscribe.ui

import com.base.subscribe.manager.ProductDownTimeManager

/**
 * 保存启动时间
 * */
object SaveStartTimeAction : (String) -> Unit {
    override fun invoke(skuTag: String) {
        ProductDownTimeManager.saveStartTime(skuTag, System.currentTimeMillis())
    }
}
