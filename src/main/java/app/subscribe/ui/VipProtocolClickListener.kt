/*
 * Opens the fragment's VIP service protocol URL in WebClientActivity, titled with the VIP service
 * protocol string; the click does nothing while the fragment has no context.
 */
package app.subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.web.WebClientActivity

/**
 * VIP服务协议点击监听（MultProducts 版）。
 */
class VipProtocolClickListener(
    val fragment: MultProductFragment,
    color: Int,
) : ClickListenerBase(color) {

    override fun onClick(view: View) {
        fragment.context?.let {
            WebClientActivity.start(
                it, fragment.vipServiceProtocol,
                it.getString(R.string.string_protocol_vip_service)
            )
        }
    }
}
