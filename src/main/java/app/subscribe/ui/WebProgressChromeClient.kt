/*
 * Chrome client for WebClientActivity that animates the page-load progress bar and copies each
 * page title into the activity's title view. Progress below 100 animates the bar's value. Reaching
 * 100 fades the bar out, and the holder's animating flag keeps this to one fade at a time.
 */
package app.subscribe.ui

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.subscribe.module.web.WebClientActivity

class WebProgressChromeClient(
    private val activity: WebClientActivity
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // With no progress holder, only the super call runs.
        activity.progressHolder?.run {
            val current = progressBar.progress
            // While animating stays set, later reports of 100 go to the else branch and animate
            // the value instead of starting a second fade.
            if (newProgress >= 100 && !animating) {
                animating = true
                // The bar jumps straight to the final value before the 1.5 s alpha fade. previous
                // passes that value to the update listener.
                progressBar.progress = newProgress
                val previous = progressBar.progress
                ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f).apply {
                    duration = 1500L
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(ProgressUpdateListener(this@run, previous))
                    addListener(ProgressHideListener(this@run))
                }.start()
            } else {
                // Moves from the bar's current value to the new one, for example from 30 to 60,
                // over 300 ms with deceleration.
                ObjectAnimator.ofInt(progressBar, "progress", current, newProgress).apply {
                    duration = 300L
                    interpolator = DecelerateInterpolator()
                    addListener(ProgressClearListener(this@run))
                }.start()
            }
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        activity.viewBinding.titleText.text = title
    }
}
