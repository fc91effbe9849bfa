/*
 * Offers cancel or retry after a failed network request. The dialog cannot be closed by outside
 * touch or by back, so one of its two buttons must close it; retry also calls onRetry.
 */
package app.subscribe.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import app.subscribe.ui.SafeDialog
import com.base.subscribe.R
import app.util.setSafeClickListener

/**
 * 网络请求失败
 */
class NetErrorDialog(context: Context, val onRetry:()->Any?) : SafeDialog(context,R.style.AppDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.net_error_dialog_layout)

        findViewById<AppCompatTextView>(R.id.net_error_tv_cancel).setSafeClickListener {
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.net_error_tv_retry).setSafeClickListener {
            // Dismissing first means onRetry runs after this dialog has closed, so it may show a
            // new one.
            dismiss()
            onRetry.invoke()
        }
    }
}
