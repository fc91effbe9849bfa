package app.subscribe.ui

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class DeferredViewAction(
    val kind: Int,
    val target: Any,
) : () -> Unit {

    override fun invoke() {
        // The target is a PlPhoneInputFrag; any other type throws ClassCastException.
        when (kind) {
            else -> {
                val f = target as PlPhoneInputFrag
                val pv = f.binding
                // A null binding skips the check mark, but onChecked still runs.
                pv?.checkView?.isSelected = true
                f.onChecked()
            }
        }
    }
}
