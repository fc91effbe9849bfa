/*
 * Adapts a Runnable into an Animator listener that runs it when an animation ends; the start,
 * cancel and repeat events do nothing.
 */
package phonelogin.ui

import android.animation.Animator

internal class AnimatorEndCallback2(
    private val onEnd: Runnable
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd.run()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
