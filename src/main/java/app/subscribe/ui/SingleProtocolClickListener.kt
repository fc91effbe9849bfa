/*
 * When the span is clicked, opens the fragment's VIP service protocol URL in WebClientActivity,
 * titled with the VIP service protocol string.
 */
package app.subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.web.WebClientActivity

class SingleProtocolClickListener(private val fragment: SingleProductFragment) :
    ColoredClickableSpan(null) {
    override fun onClick(widget: View) {
        val context = fragment.getContext()
        // Skipped once the fragment is detached and has no context.
        if (context != null) {
            WebClientActivity.Companion.start(
                context,
                fragment.vipServiceProtocol,
                context.getString(R.string.string_protocol_vip_service)
            )
        }
    }
}
