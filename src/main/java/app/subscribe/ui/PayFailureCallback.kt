/*
 * Handles a failed payment from MultProductFragment by showing a toast, requesting the stored
 * sku's show price with a callback that does nothing, and reporting the failure to subCallback.
 */
package app.subscribe.ui

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.entity.Sku

internal class PayFailureCallback(
    private val position: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku
) : (Sku, Int, String?) -> Unit {
    override fun invoke(sku: Sku, errorCode: Int, errorMsg: String?) {
        // Only error code -2 counts as a user cancel; every other code shows the generic payment
        // error.
        val resId = if (errorCode == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error
        Toast.makeText(fragment.context, resId, Toast.LENGTH_SHORT).show()
        val source = fragment.source
        // Uses the sku given at construction, not the one passed to invoke.
        PaySdkManager.getShowPrice(this.sku, NoOpStringCallback)
        // A null error message is passed on as an empty string.
        fragment.subCallback?.payFailed(source, entity.createRealPayProductEntity(position), errorCode, errorMsg ?: "")
    }
}
