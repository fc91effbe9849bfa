/*
 * Shows a feedback dialog whose title is a fixed hotline number. The submit text and the icon get
 * index-based click listeners, and a long press on the title copies the number through
 * CopyOnLongClickListener. The binding is inflated lazily on first access, which happens in
 * onCreate. show() skips a finishing or destroyed Activity and ignores BadTokenException.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import app.ui.listener.DialogClickListener
import app.ui.listeners.ActionClickListener
import com.quarolia.zsxc.databinding.DialogFeedbackBinding

class FeedbackDialog(context: Context) : Dialog(
    context,
    2132082991
) {

    val binding by lazy {
        DialogFeedbackBinding.inflate(layoutInflater)
    }
    val hotline = "4000000000"
    /**
     * Delegates to hotline, so both properties always return the same string.
     */
    val phoneNumber by ::hotline

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.titleText.text = hotline
        binding.contentText.text = context.getString(2132018120)
        binding.submitText.setOnClickListener(DialogClickListener(5, this))
        binding.iconView.setOnClickListener(ActionClickListener(3, this))
        // Only the title copies on a long press; the number it copies is hotline, not the title's
        // current text.
        binding.titleText.setOnLongClickListener(CopyOnLongClickListener(this))
    }

    override fun show() {
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }

        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // the window token is no longer valid; skip showing
        }
    }
}
