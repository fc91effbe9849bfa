/*
 * When an animation ends, resets the holder's progress bar to zero, hides it and clears its
 * animation.
 */
package app.subscribe.ui;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressHideListener extends AnimatorListenerAdapter {
    public final ProgressHolder holder;

    public ProgressHideListener(ProgressHolder progressHolder) {
        this.holder = progressHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ProgressHolder progressHolder = this.holder;
        progressHolder.progressBar.clearAnimation();
        progressHolder.progressBar.setProgress(0);
        progressHolder.progressBar.setVisibility(View.GONE);
        // The flag is reset only after the bar is hidden, so it records that no animation is
        // running.
        progressHolder.animating = false;
    }
}
