/*
 * Ticks the renewal checkbox in the fragment's view, then starts payment for the entity through
 * clickPay. A non-CheckBox view with that id is marked selected instead, and a missing view is
 * skipped.
 */
package app.subscribe.ui

import android.view.View
import android.widget.CheckBox
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.base.SubBaseMultiFragment

class RenewalCheckboxSelector(
    val helper: SubBaseMultiFragment,
    val entity: ProductEntity,
    val position: Int,
) : () -> Unit {

    override fun invoke() {
        val cb = helper.view?.findViewById<View>(R.id.sub_renewal_check_box)
        when (cb) {
            is CheckBox -> cb.isChecked = true
            else -> cb?.isSelected = true
        }
        helper.clickPay(entity)
    }
}
