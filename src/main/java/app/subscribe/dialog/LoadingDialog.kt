/*
 * Shows a loading dialog with a looping Lottie animation. It stays until code calls dismiss, and a
 * tap outside does not close it.
 */
package app.subscribe.dialog

import android.content.Context
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.subscribe.ui.SafeDialog
import com.base.subscribe.R

class LoadingDialog(context: Context) : SafeDialog(context,R.style.AppDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only outside touches are blocked; setCancelable is left unchanged here.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.loading_dialog_layout)
        findViewById<LottieAnimationView>(R.id.upload_lottie_animate).apply {
            setAnimation("lottie_tts_loading.json")
            // INFINITE repeats until the view is gone, and speed 1.4 plays faster than the asset's
            // normal rate.
            repeatCount = LottieDrawable.INFINITE
            speed = 1.4f
            playAnimation()
        }
    }
}
