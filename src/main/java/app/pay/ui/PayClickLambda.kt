/*
 * Pay button click: reports pay_click for the selected product, then starts its payment; with no
 * adapter or no selection it does nothing.
 */
package app.pay.ui

import android.view.View
import com.common.pay.ui.SubMultiProductsFragment
import account.AccountManager

class PayClickLambda(fragment: SubMultiProductsFragment) : Function1<View, Unit> {
    private val fragment = fragment

    override fun invoke(view: View) {
        val adp = this.fragment.mSubAdapter
        if (adp != null) {
            val p = adp.mSelectProduct
            if (p != null) {
                val from = this.fragment.source
                // Source home and sku id 12 give from_home and 12.
                val pid = "" + p.sku.id
                val tracker = AccountManager.eventReporter
                tracker?.invoke("pay_click", "from_$from", pid ?: "unknown", 0)
                fragment.clickPay(p)
            }
        }
    }
}
