/*
 * On click, opens the VIP service protocol in WebClientActivity with its title. It does nothing
 * when the fragment has no context, such as after it is detached.
 */
package app.subscribe.ui

import com.base.subscribe.module.web.WebClientActivity
import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.MultProductFragment

internal class VipServiceClickListener(private val fragment: MultProductFragment, i: Int) : ClickListenerBase(i) {
    override fun onClick(view: View) {
        val mContext = fragment.context ?: return
        WebClientActivity.start(mContext, fragment.vipServiceProtocol, mContext.getString(R.string.string_protocol_vip_service))
    }
}
