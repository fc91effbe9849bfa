/*
 * Animator listener that clears any view animation still attached to the holder's progress bar
 * when its animation ends. It leaves the bar's progress and visibility unchanged.
 */
package app.subscribe.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressClearListener extends AnimatorListenerAdapter {
    public final ProgressHolder holder;

    public ProgressClearListener(ProgressHolder progressHolder) {
        this.holder = progressHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.holder.progressBar.clearAnimation();
    }
}
