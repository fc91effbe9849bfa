/*
 * Shows a loading indicator that the user can't cancel: a tinted image spun endlessly by an
 * ObjectAnimator, in a wrap-content window with no window animations. onStart starts the spin and
 * schedules the dialog to dismiss itself after 30 seconds on the shared main handler. onStop
 * cancels both, so the timeout can fire only while the dialog is shown.
 */
package com.tools.pay

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat

class LoadingDialog(context: Context) : BaseDialog(context){

    private companion object {
        @JvmStatic
        private fun dismissDialog(dialog: LoadingDialog) {
            dialog.dismiss()
        }
    }

    val rotationAnimator: ObjectAnimator

    /**
     * Kept in a field so that onStart and onStop can remove this same Runnable instance.
     */
    private val timeoutTask = Runnable { dismissDialog(this) }

    init {
        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.pay_sdk_loading)
            setColorFilter(ContextCompat.getColor(context, R.color.pay_color_primary))
        }
        setContentView(imageView)
        rotationAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f).apply {
            duration = 2000 // 动画时长 2 秒
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // An empty ColorDrawable is transparent, so only the image is visible.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(0)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        rotationAnimator.start()
        MainHandlerHolder.mainHandler.apply {
            // Removing the task first stops repeated onStart calls from stacking timeouts, so the
            // dialog closes 30000 ms after the latest start.
            removeCallbacks(timeoutTask)
            postDelayed(
                timeoutTask,
                30000
            )
        }
    }

    override fun onStop() {
        super.onStop()
        rotationAnimator.cancel()
        MainHandlerHolder.mainHandler.removeCallbacks(timeoutTask)
    }


}
