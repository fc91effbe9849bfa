package app.subscribe.ui

/**
 * Logs each SKU tag it receives under the MultProductFragment log tag.
 */
object SkuTagLogger : (String) -> Unit {

    override fun invoke(skuTag: String) {

        AppLog2.log("MultProductFragment", "updatePayWay() 当前商品的特征值 => $skuTag")
    }
}
