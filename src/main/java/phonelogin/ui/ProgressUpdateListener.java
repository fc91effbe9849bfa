/*
 * Moves the bar from targetProgress up to 100 as the animator runs.
 */
package phonelogin.ui;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressState state;
    public final int targetProgress;

    public ProgressUpdateListener(ProgressState state, int targetProgress) {
        this.state = state;
        this.targetProgress = targetProgress;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedValue = animator.getAnimatedFraction();
        int progress = this.targetProgress;
        // Linear interpolation: with targetProgress 40 and fraction 0.5, value is 0.5 × 60 + 40 =
        // 70, and fraction 1 gives 100.
        float value = animatedValue * (100 - progress) + progress;
        // The cast truncates, so 70.9 shows as 70.
        this.state.progressBar.setProgress((int) value);
    }
}
