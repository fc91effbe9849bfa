package app.dialog

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import app.click.DialogClickListener
import app.dialog3.ActionClickListener
import com.common.pay.R
import com.common.pay.databinding.PayLayoutConfirmDialogBinding

/**
 * Dialog with fixed-position OK and cancel buttons. The text setters can be called right after
 * construction because init has already inflated the layout.
 */
class ConfirmDialog(context: Context) : Dialog(context) {

    /**
     * Inflated on first access, which is the setContentView call in init.
     */
    val binding: PayLayoutConfirmDialogBinding by lazy {
        PayLayoutConfirmDialogBinding.inflate(layoutInflater)
    }

    var onCancelListener: ((dialog: Dialog) -> Boolean)? = null
    var onConfirmListener: ((dialog: Dialog) -> Boolean)? = null

    fun setCancelText(@StringRes resId: Int) {
        binding.confirmCancelBtn.setText(resId)
    }

    fun setMessageText(@StringRes resId: Int) {
        binding.confirmMessage.setText(resId)
    }

    fun setOkText(@StringRes resId: Int) {
        binding.confirmOkBtn.setText(resId)
    }

    init {
        // The window can be null, so the background is only set when one exists.
        window?.setBackgroundDrawableResource(R.color.colorTranslate)
        setContentView(binding.root)

        binding.confirmOkBtn.setOnClickListener(ActionClickListener(1, this))
        binding.confirmCancelBtn.setOnClickListener(DialogClickListener(2, this))
    }

    companion object {
        const val NONE = 0
    }
}
