/*
 * Update listener that moves the holder's progress bar from targetProgress up to 100 as the
 * animation runs.
 */
package app.subscribe.ui;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressHolder holder;
    public final int targetProgress;

    public ProgressUpdateListener(ProgressHolder progressHolder, int i) {
        this.holder = progressHolder;
        this.targetProgress = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float f = this.targetProgress;
        float animatedFraction = animator.getAnimatedFraction();
        // Linear interpolation: with targetProgress 40 and fraction 0.5, progress is 40 + 60 × 0.5
        // = 70; at fraction 1 it reaches 100.
        this.holder.progressBar.setProgress((int) (f + ((100 - f) * animatedFraction)));
    }
}
