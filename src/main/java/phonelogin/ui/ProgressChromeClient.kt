/*
 * Drives the activity's progress bar from WebView load progress, and does nothing while the
 * activity has no cache. Reports under 100 animate the bar from its current value over 300 ms. The
 * first 100 sets the bar full and fades it out over 1.5 s, with cache.animating set so that a
 * later 100 does not start a second fade and takes the 300 ms progress path instead.
 */
package phonelogin.ui

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class ProgressChromeClient(
    private val activity: PhoneLoginWebClientActivity
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val cache = activity.cache ?: return
        val progressBar = cache.progressBar
        val currentProgress = progressBar.progress
        if (newProgress >= 100 && !cache.animating) {
            cache.animating = true
            progressBar.progress = newProgress
            // Read back after the set, so it holds the value the bar actually accepted.
            val startValue = progressBar.progress
            val fadeOutAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f).apply {
                duration = 1500
                interpolator = DecelerateInterpolator()
                addUpdateListener(ProgressUpdateListener(cache, startValue))
                addListener(ProgressAnimationEndListener(cache))
            }
            fadeOutAnimator.start()
        } else {
            val progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, newProgress).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
                addListener(AnimationEndClearListener(cache))
            }
            progressAnimator.start()
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
