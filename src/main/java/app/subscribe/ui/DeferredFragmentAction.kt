/*
 * Runs one of two deferred fragment tasks chosen by kind: 0 builds an OpenRecordAdapter from an
 * OpenRecordFrag's context, and any other value finishes a SingleProductFragment's activity.
 */
package app.subscribe.ui

import androidx.fragment.app.Fragment
import app.ui.sub.OpenRecordAdapter
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.renewal.frag.OpenRecordFrag

class DeferredFragmentAction(
    val fragment: Fragment,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> try {
                OpenRecordAdapter(
                    (fragment as OpenRecordFrag).requireContext()
                )
            } catch (e: Exception) {
                // Any exception, such as requireContext on a detached fragment, yields null
                // instead of an adapter.
                null
            }

            else -> (fragment as SingleProductFragment).requireActivity().finish()
        }
    }
}
