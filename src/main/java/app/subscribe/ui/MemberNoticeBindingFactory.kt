/*
 * Inflates the member notice layout with the ProtocolDialog's inflater and turns it into a
 * DualRootBinding, checking each required child view in turn. The id variable always holds the id
 * currently being looked up, so when a lookup returns null the nested ifs fall through with id
 * still naming the missing view, and the thrown error reports that view. The layout root is
 * assumed to be a ConstraintLayout and is passed in along with the container.
 */
package app.subscribe.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dialog3.ProtocolDialog
import app.ui.sub.DualRootBinding
import com.base.subscribe.R

class MemberNoticeBindingFactory(
    private val owner: ProtocolDialog
) : () -> DualRootBinding {
    override fun invoke(): DualRootBinding {
        // Inflated with no parent and attachToRoot false, so the view is not added to any
        // hierarchy here.
        val view = owner.layoutInflater.inflate(R.layout.dialog_member_notice, null, false)
        var id = R.id.container
        val container: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
        if (container != null) {
            id = R.id.iv_close
            val ivClose: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
            if (ivClose != null) {
                id = R.id.title
                val title: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                if (title != null) {
                    id = R.id.tvGoPay
                    val tvGoPay: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                    if (tvGoPay != null) {
                        id = R.id.tvMemberNoticeInfo
                        val tvMemberNoticeInfo: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                        if (tvMemberNoticeInfo != null) {
                            return DualRootBinding(
                                ivClose,
                                title,
                                tvGoPay,
                                tvMemberNoticeInfo,
                                view as ConstraintLayout,
                                container
                            )
                        }
                    }
                }
            }
        }
        // Example: if title is missing, id is still R.id.title here and the message names that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
