/*
 * Fetches SKUs for the keys the dialog supplies and replaces the dialog's skuList with the result.
 * It then calls onSuccess, or onFailure when the call throws, returns null, or onSuccess is null.
 */
package app.subscribe.dialog

import app.subscribe.ui.Logger2
import com.base.subscribe.PaySdkManager
import com.base.subscribe.dialog.BaseSubDialog
import com.tools.pay.PaySdk

/** 挽留商品网络请求 */
class SkuQueryCoroutine(
    private val onFailure: (() -> Unit)?,
    private val dialog: BaseSubDialog,
    private val onSuccess: (() -> Unit)?
) {
    suspend fun run() {
        kotlin.runCatching {
            Logger2.d("BaseSubDialog", "挽留商品网络请求")
            val netList = PaySdk.querySkus(
                dialog.skuKey(),
                PaySdkManager.isNeedQueryThirdSku(dialog.payChanelConfig().supportPayChanelList)
            )
            Logger2.d("BaseSubDialog", "netList = $netList")
            netList
        }.onSuccess { netList ->
            // Falls back to the failure callback when there is no list or no success callback
            netList?.let {
                // Clearing before addAll replaces the old entries instead of appending to them.
                dialog.skuList.clear()
                dialog.skuList.addAll(it)
                onSuccess?.invoke()
            } ?: onFailure?.invoke()
        }.onFailure {
            // Exceptions from skuKey, payChanelConfig or querySkus land here; an exception thrown
            // by onSuccess itself is outside runCatching.
            onFailure?.invoke()
        }
    }
}
