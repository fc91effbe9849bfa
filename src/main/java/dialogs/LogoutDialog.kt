/*
 * Builds a logout confirmation dialog that cannot be dismissed by back press or an outside touch,
 * so one of its two buttons must be pressed. Confirm goes to an index-based ActionClickListener,
 * and cancel runs cancelCallback and then dismisses. show() has the same guards against a
 * finishing Activity and a stale window token.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.quarolia.zsxc.databinding.DialogLogoutLayoutBinding

class LogoutDialog(context: FragmentActivity) : Dialog(
    context,
    2132083038
) {

    /**
     * Must be assigned before the cancel button is tapped, or the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cancelCallback: (() -> Unit)

    /**
     * Stays null until onCreate inflates it.
     */
    var binding: DialogLogoutLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLogoutLayoutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding?.confirmText?.setOnClickListener(app.dialog3.ActionClickListener(2, this))
        binding?.cancelText?.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            cancelCallback.invoke()
            dismiss()
        }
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
