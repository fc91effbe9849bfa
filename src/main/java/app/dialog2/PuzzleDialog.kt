/*
 * Non-cancelable dialog opened from HomeActivity that inflates its layout once and attaches an
 * IndexedClickListener to the puzzle text each time it starts.
 */
package app.dialog2

import android.app.Dialog
import app.listeners.IndexedClickListener
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.DialogPuzzleBinding
import com.quarolia.camera.home.HomeActivity

class PuzzleDialog(context: HomeActivity) : Dialog(context, R.style.AppTheme) {

    /**
     * The binding is created lazily, on first access in init, so the layout is inflated only once
     * per dialog.
     */
    private val bindingLazy = lazy { DialogPuzzleBinding.inflate(layoutInflater) }
    var dismissCallback: (() -> Unit)? = null

    init {
        setContentView(bindingLazy.value.root)
        // Back presses cannot cancel it, so it closes only through an explicit dismiss.
        setCancelable(false)
        // The owner's dismissCallback (Home stores the "rules seen" flag in it) runs on dismiss.
        setOnDismissListener { dismissCallback?.invoke() }
    }

    override fun onStart() {
        super.onStart()
        val binding = bindingLazy.value
        // Set again on every start; the listener receives index 1 and this dialog.
        binding.puzzleText.setOnClickListener(IndexedClickListener(1, this))
    }
}
