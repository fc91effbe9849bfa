/*
 * Click listener that passes the tapped product's parent FrameLayout and its Sku to the activity's
 * selectProduct.
 */
package app.belnotor

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quarolia.zsxc.team.pay.BelnoTorActivity
import com.tools.pay.entity.Sku

class BelnoTorClickListener(
    val activity: BelnoTorActivity,
    viewItemParent: FrameLayout,
    val subProductItem: Sku
) : View.OnClickListener {

    val viewItemParent: ViewGroup = viewItemParent

    override fun onClick(view: View?) {
        activity.selectProduct(viewItemParent, subProductItem)
    }
}
