/*
 * Inflates the auto-renewal notice layout with the dialog's inflater and wraps its views in an
 * InfoPanelBinding, failing at once when any expected child view is absent.
 */
package app.subscribe.ui

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.sub.InfoPanelBinding
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

class AutoRenewalNoticeInflater(private val dialog: AutoRenewalNoticeDialog) : kotlin.jvm.functions.Function0<InfoPanelBinding?> {
    override fun invoke(): InfoPanelBinding {
        // Inflated with no parent and not attached, so the caller decides where the root view
        // goes.
        val rawView = dialog.layoutInflater.inflate(R.layout.dialog_auto_renewal_notice, null, false)
        val id = R.id.confirm
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without confirm, content, msg or title fails here rather than at first use.
        val confirmView = ViewBindings.findChildViewById<AppCompatTextView>(rawView, id) ?: throw NullPointerException("Missing required view with ID: ".plus(rawView.resources.getResourceName(id)))
        val id2 = R.id.content
        val contentLayout = ViewBindings.findChildViewById<LinearLayout>(rawView, id2) ?: throw NullPointerException("Missing required view with ID: ".plus(rawView.resources.getResourceName(id2)))
        val id3 = R.id.msg
        val msgView = ViewBindings.findChildViewById<AppCompatTextView>(rawView, id3) ?: throw NullPointerException("Missing required view with ID: ".plus(rawView.resources.getResourceName(id3)))
        val id4 = R.id.title
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(rawView, id4) ?: throw NullPointerException("Missing required view with ID: ".plus(rawView.resources.getResourceName(id4)))
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return InfoPanelBinding(rawView as ConstraintLayout, confirmView, contentLayout, msgView, titleView)
    }
}
