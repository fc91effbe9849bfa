/*
 * Produces a deferred result chosen by kind. For 0 it shows the SingleProductFragment's loading
 * dialog if hidden and launches FragmentLaunchBlock in the fragment's lifecycle scope, returning
 * Unit. For any other kind it inflates the note login layout from a PlNoteLoginActivity and wraps
 * it in a NoteLoginBinding.
 */
package app.subscribe.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.FragmentLaunchBlock
import com.base.subscribe.module.product.SingleProductFragment
import app.util.AppHelpers
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import phone.login.NoteLoginBinding

class LoginViewFactory(
    val kind: Int,
    private val owner: Any,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fragment = owner as SingleProductFragment
                fragment.loadingDialog.run {
                    // The check keeps a repeated call from showing an already visible dialog a
                    // second time.
                    if (!isShowing()) {
                        show()
                    }
                }
                AppHelpers.launchWithHolder(
                    fragment.lifecycleScope, FragmentLaunchBlock(fragment)
                )
                Unit
            }

            else -> {
                val view = (owner as PlNoteLoginActivity).layoutInflater
                    .inflate(R.layout.activity_pl_note_code, null, false)
                val navHostId = R.id.pl_nav_host_fragment
                // The nav host container is required; when the inflated layout lacks it, the
                // thrown message names the missing resource.
                val navHost = ViewBindings.findChildViewById<FragmentContainerView>(view, navHostId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(navHostId)
                    )
                val root = view as ConstraintLayout
                NoteLoginBinding(root, navHost, root)
            }
        }
    }
}
