/*
 * Clears the progress bar's view animation once an animator finishes, after the adapter's default
 * end handling runs; the bar comes from the shared ProgressState.
 */
package phonelogin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndClearListener extends AnimatorListenerAdapter {
    public final ProgressState state;

    public AnimationEndClearListener(ProgressState state) {
        this.state = state;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.state.progressBar.clearAnimation();
    }
}
