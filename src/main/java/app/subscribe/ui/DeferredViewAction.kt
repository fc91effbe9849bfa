/*
 * Runs a deferred UI step chosen by kind: 0 posts a requestLayout to the ContainerView's message
 * queue, and any other value marks a PlPhoneInputFrag's check view selected and then calls
 * onChecked.
 */
package app.subscribe.ui

import banner.ContainerView
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class DeferredViewAction(
    val kind: Int,
    val target: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val view = target as ContainerView
                view.post { view.requestLayout() }
            }
            else -> {
                val f = target as PlPhoneInputFrag
                val pv = f.binding
                pv?.checkView?.isSelected = true
                f.onChecked()
            }
        }
    }
}
