/*
 * Clickable span that opens a protocol page in WebClientActivity, with the listener's real type
 * chosen by kind: kind 0 expects a MultProductFragment and opens its renewal protocol, other kinds
 * expect a ProtocolDialog and open its service protocol.
 */
package app.subscribe.ui

import android.view.View
import app.dialog3.ProtocolDialog
import com.base.subscribe.R
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.web.WebClientActivity

class ProtocolSpan(
    private val listener: View.OnCreateContextMenuListener,
    color: Int,
    private val kind: Int,
) : ColoredClickableSpan(color) {
    override fun onClick(widget: View) {
        when (kind) {
            0 -> (listener as MultProductFragment).run {
                // A fragment's context is null when detached, and then nothing opens.
                context?.let {
                    val url = vipRenewalProtocol
                    WebClientActivity.start(it, url, it.getString(R.string.string_protocol_renewal))
                }
            }
            else -> (listener as ProtocolDialog).run {
                context.let {
                    WebClientActivity.start(it, serviceProtocol, getStringRes(R.string.string_protocol_vip_service))
                }
            }
        }
    }
}
