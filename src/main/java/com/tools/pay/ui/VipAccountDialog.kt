package com.tools.pay.ui

import android.app.Dialog
import android.content.Context
import android.view.View

/** The pay SDK's VIP account dialog; its buttons are wired to app.clicks / app.ui ActionClickListener. */
class VipAccountDialog(context: Context) : Dialog(context) {
    companion object {
        /** The close button. */
        @JvmStatic
        fun handleClick(dialog: VipAccountDialog, v: View) = dialog.dismiss()

        /** The "free" button: the dialog closes and the caller goes on without paying. */
        @JvmStatic
        fun payFreeClick(dialog: VipAccountDialog, v: View) = dialog.dismiss()
    }
}
