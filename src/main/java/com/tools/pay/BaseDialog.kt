/*
 * Dialog base that removes the title bar in init, before any subclass can set content.
 */
package com.tools.pay

import android.app.Dialog
import android.content.Context
import android.view.Window

open class BaseDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
