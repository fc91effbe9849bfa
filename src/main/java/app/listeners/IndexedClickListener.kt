package app.listeners

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.product.base.ui.AppToolBar

/**
 * Close-button click: 1 dismisses the target dialog; 2 runs the tool bar's back listener, or
 * finishes the target activity.
 */
class IndexedClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            1 -> (target as Dialog).dismiss()
            2 -> if (target is AppToolBar) target.backClickListener?.invoke(v) else (target as Activity).finish()
        }
    }
}
