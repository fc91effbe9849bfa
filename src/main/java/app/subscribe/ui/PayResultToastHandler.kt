/*
 * Shows a short toast for a payment result: code -2 gets the cancel message, and any other code
 * gets the generic pay error message.
 */
package app.subscribe.ui

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.module.product.SingleProductFragment
import com.tools.pay.entity.Sku

class PayResultToastHandler(
    val fragment: SingleProductFragment,
) : (Sku, Int, String?) -> Unit {

    override fun invoke(sku: Sku, payCode: Int, msg: String?) {
        val resId =
            if (payCode == -2) R.string.sub_str_vip_pay_cancel
            else R.string.str_vip_pay_error
        Toast.makeText(
            fragment.context, resId, Toast.LENGTH_SHORT
        ).show()
    }
}
