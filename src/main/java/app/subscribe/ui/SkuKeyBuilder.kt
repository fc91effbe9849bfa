/*
 * For name A, price 9, type 1 and extra x, callback receives "A9,1,x"; a null sku puts the text
 * null in those parts.
 */
package app.subscribe.ui

import com.tools.pay.entity.Sku

class SkuKeyBuilder(
    private val sku: Sku?,
    private val extra: String,
    private val callback: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(price: String) {
        val key = "${sku?.name}$price,${sku?.skuType},$extra"
        callback?.invoke(key)
    }
}
