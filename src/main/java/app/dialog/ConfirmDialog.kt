package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.common.pay.R
import com.common.pay.databinding.PayLayoutConfirmDialogBinding

/**
 * Dialog with fixed-position OK and cancel buttons. The text setters can be called right after
 * construction because init has already inflated the layout.
 */
open class ConfirmDialog(context: Context) : Dialog(context) {

    /**
     * Inflated on first access, which is the setContentView call in init.
     */
    val binding: PayLayoutConfirmDialogBinding by lazy {
        PayLayoutConfirmDialogBinding.inflate(layoutInflater)
    }

    var onCancelListener: ((dialog: Dialog) -> Boolean)? = null
    var onConfirmListener: ((dialog: Dialog) -> Boolean)? = null

    /**
     * For a caller's own content: first use puts this empty frame in place of the message and
     * buttons.
     */
    val container: FrameLayout by lazy { FrameLayout(context).also { setContentView(it) } }
    val contentContainer: FrameLayout get() = container

    /** Shows message; OK runs onConfirm and cancel runs onCancel, each then closing the dialog. */
    constructor(context: Context, message: String, onConfirm: () -> Unit, onCancel: () -> Unit) : this(context) {
        binding.confirmMessage.text = message
        onConfirmListener = { onConfirm(); false }
        onCancelListener = { onCancel(); false }
    }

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
        window?.setLayout(context.resources.displayMetrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)

        // A listener that returns true keeps the dialog open; a missing one, or false, closes it.
        binding.confirmOkBtn.setOnClickListener { if (onConfirmListener?.invoke(this) != true) dismiss() }
        binding.confirmCancelBtn.setOnClickListener { if (onCancelListener?.invoke(this) != true) dismiss() }
    }

    companion object {
        const val NONE = 0
    }
}
