/*
 * Shows a transparent, undimmed dialog with a rotating image while the picker loads folders. The
 * view binding is built by hand on first access, and init forces that access. show schedules an
 * automatic dismiss after 30 seconds and dismiss cancels it, so the dialog does not stay up if no
 * result arrives. The rotation starts and stops as the dialog attaches to and detaches from its
 * window.
 */
package app.picker.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import base.ConfirmDialog
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.FragmentLoadingBinding
import com.quarolia.zsxc.picker.MediaPickerActivity

class LoadingDialog(context: MediaPickerActivity) : ConfirmDialog(context) {

    private val viewBinding: FragmentLoadingBinding by lazy {
        val view = layoutInflater.inflate(2131558515, null, false)
        // Both ids are checked in turn. If either is absent, id still holds the one that failed,
        // and the error message names it.
        var id = 2131363107
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = 2131363108
            val loadingPre = ViewBindings.findChildViewById<ImageView>(view, id)
            if (loadingPre != null) {
                return@lazy FragmentLoadingBinding(view as FrameLayout, loadingPre)
            }
        }
        // Names the first required view that the layout lacks
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Handler() binds to the Looper of the creating thread, so the dialog must be built on a
     * thread that has one.
     */
    private val handler by lazy { Handler() }

    private val loadingAnim: Animation by lazy {
        // LinearInterpolator keeps the rotation at constant speed, with no easing at each cycle's
        // start or end.
        AnimationUtils.loadAnimation(context, R.anim.anim_cycle_1s).apply {
            interpolator = LinearInterpolator()
        }
    }

    /**
     * A single Runnable instance lets removeCallbacks match the one that show posted.
     */
    private val dismissRunnable = Runnable { dismiss() }

    companion object {
        private val DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    init {
        setContentView(viewBinding.rootView)
        // Lays the content out behind the status bar and asks for dark status bar icons.
        window?.decorView?.systemUiVisibility = DEFAULT_FLAGS
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.dimAmount = 0f
    }

    override fun show() {
        super.show()
        // 30 * 1000L is 30 seconds in milliseconds.
        handler.postDelayed(dismissRunnable, 30 * 1000L)
    }

    override fun dismiss() {
        super.dismiss()
        // Removing the callback stops a pending timeout from calling dismiss again after an
        // earlier dismiss.
        handler.removeCallbacks(dismissRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewBinding.loadingPre.startAnimation(loadingAnim)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBinding.loadingPre.clearAnimation()
    }
}
