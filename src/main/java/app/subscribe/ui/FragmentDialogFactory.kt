/*
 * Picks its work by kind. Kind 0 reports a cancelled payment (code 4000, message "cancel", no
 * product) to the MultProductFragment's subCallback and finishes its activity. Any other kind
 * returns a new LoadingDialog for the SingleProductFragment's activity.
 */
package app.subscribe.ui

import androidx.fragment.app.Fragment
import app.subscribe.dialog.LoadingDialog
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.SingleProductFragment

internal class FragmentDialogFactory(private val fragment: Fragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val frag = fragment as MultProductFragment
                // The activity is finished even when subCallback is null, so the cancel report is
                // optional but closing the screen is not.
                frag.subCallback?.payFailed(frag.source, null, 4000, "cancel")
                val activity = frag.activity
                activity?.finish()
                Unit
            }
            else -> LoadingDialog((fragment as SingleProductFragment).requireActivity())
        }
    }
}
