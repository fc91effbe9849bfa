/*
 * On animation end, resets the shared progress bar: it clears the animation, sets progress to 0,
 * hides the bar and marks the ProgressState as no longer animating.
 */
package phonelogin.ui;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressAnimationEndListener extends AnimatorListenerAdapter {
    public final ProgressState state;

    public ProgressAnimationEndListener(ProgressState state) {
        this.state = state;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.state.progressBar.clearAnimation();
        this.state.progressBar.setProgress(0);
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        this.state.progressBar.setVisibility(View.GONE);
        this.state.animating = false;
    }
}
