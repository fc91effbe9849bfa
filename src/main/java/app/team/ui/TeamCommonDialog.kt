/*
 * A shared dialog with close and cancel buttons, an optional content text and an optional tip.
 * Setup runs in init, so the binding is inflated when the dialog is built. Callers then set texts
 * through setTitle, setContent and setTip. The show method does nothing, and does not throw, when
 * its activity is going away.
 */
package app.team.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import util.DimenUtils
import app.config.BuildConfigFlags
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.DialogTeamCommonBinding

class TeamCommonDialog(context: Context) :
    Dialog(context, R.style.Theme_AppCompat_Light_Dialog_FixedSize) {
    val binding: DialogTeamCommonBinding by lazy {
        DialogTeamCommonBinding.inflate(LayoutInflater.from(context))
    }

    init {
        // Block screenshots of the dialog unless screen capture is allowed
        if (!BuildConfigFlags.allowScreenCapture) {
            window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        window?.also {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // setContentView runs first because it attaches the root and gives it layout params, which
        // the next line then changes.
        setContentView(binding.root)
        // The 266.67 dp width is converted to pixels for the current screen density.
        binding.root.layoutParams.width = DimenUtils.dpToPx(context, 266.67f)
        binding.close.setOnClickListener { dismiss() }
        binding.cancel.setOnClickListener { dismiss() }
    }

    /**
     * The title text goes on the cancel button: null hides the button, and any other value, even
     * an empty string, shows it with that text.
     */
    fun setTitle(title: String?) {
        title?.also {
            binding.cancel.visibility = View.VISIBLE
            binding.cancel.text = it
        } ?: apply {
            binding.cancel.visibility = View.GONE
        }
    }

    fun setContent(content: String?) {
        content?.also {
            binding.content.text = it
            binding.content.visibility = View.VISIBLE
        } ?: apply {
            binding.content.visibility = View.GONE
        }
    }

    fun setTip(tip: String?) {
        tip?.also {
            binding.tip.text = tip
            binding.tip.visibility = View.VISIBLE
        } ?: apply {
            binding.tip.visibility = View.GONE

        }
    }

    override fun show() {
        val context = this.context
        // An activity that is finishing or destroyed cannot show a window, so show returns early;
        // other kinds of context skip this check.
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        // A BadTokenException from the window manager is caught and ignored, so the dialog just
        // stays hidden.
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}
