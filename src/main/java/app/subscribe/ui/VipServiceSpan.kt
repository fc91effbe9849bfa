package app.subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.module.web.WebClientActivity

class VipServiceSpan(
    private val dialog: VipExitDetainmentDialog,
    color: Int
) : ColoredClickableSpan(color) {
    override fun onClick(widget: View) {
        with(dialog) {
            // Reads vipServiceUrl at click time; with no context the click opens nothing.
            context?.let {
                WebClientActivity.start(it, vipServiceUrl, it.getString(R.string.string_protocol_vip_service))
            }
        }
    }
}
