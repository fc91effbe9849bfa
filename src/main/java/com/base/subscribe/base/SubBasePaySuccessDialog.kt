/*
 * Base success dialog that calls back once it is dismissed. showDialog stores the callback and
 * shows the dialog with its class's simple name as the tag.
 */
package com.base.subscribe.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.base.subscribe.R

// 支付成功弹窗：关闭后回调 callback（关闭订阅页）
abstract class SubBasePaySuccessDialog : DialogFragment() {
    var callback: (() -> Unit)? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun setThemeStyle(themeRes: Int) {
        setStyle(STYLE_NO_TITLE, themeRes)
    }

    fun showDialog(manager: FragmentManager, callback: () -> Unit) {
        this.callback = callback
        show(manager, javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close view, when the layout has one, dismisses the dialog even after state has been
        // saved.
        view.findViewById<View>(R.id.pay_success_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal, not only one from the close button.
        callback?.invoke()
    }
}
