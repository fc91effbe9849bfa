/*
 * A no-argument callback whose result depends on type. Type 0 finishes the activity hosting a
 * SingleProductFragment. Any other type inflates the login warning layout and returns a
 * LoginWarnBinding over it.
 */
package app.subscribe.ui

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.module.product.SingleProductFragment
import com.callaren.phonelogin.R
import phone.login.LoginWarnBinding
import phonelogin.ui.LoginWarnDialog

class LoginWarnLambda(val target: View.OnCreateContextMenuListener, val type: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any {
        // For type 0 the result is the Unit returned by finish(), and requireActivity throws if
        // the fragment is not attached.
        return if (type == 0) {
            (target as SingleProductFragment).requireActivity().finish()
        } else {
            val rawView = (target as LoginWarnDialog).layoutInflater.inflate(R.layout.dialog_login_warn_layout, null, false)
            val id = R.id.agree
            // Each child lookup throws a NullPointerException naming the missing resource, so a
            // layout without agree, cancel or tvLoginDialogInfo fails here.
            val agreeView = ViewBindings.findChildViewById<AppCompatTextView>(rawView, id) ?: throw NullPointerException("Missing required view with ID: ".plus(rawView.resources.getResourceName(id)))
            val id2 = R.id.cancel
            val cancelView = ViewBindings.findChildViewById<AppCompatTextView>(rawView, id2) ?: throw NullPointerException("Missing required view with ID: ".plus(rawView.resources.getResourceName(id2)))
            val id3 = R.id.tvLoginDialogInfo
            val infoView = ViewBindings.findChildViewById<AppCompatTextView>(rawView, id3) ?: throw NullPointerException("Missing required view with ID: ".plus(rawView.resources.getResourceName(id3)))
            // The layout root must be a FrameLayout for this cast to succeed.
            LoginWarnBinding(rawView as FrameLayout, agreeView, cancelView, infoView)
        }
    }
}
