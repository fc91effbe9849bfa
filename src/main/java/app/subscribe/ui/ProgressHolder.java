/*
 * Shared state for a progress bar's animation: the bar, lists of listeners and animators, and a
 * flag that the hide listener clears when an animation ends.
 */
package app.subscribe.ui;

import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressHolder {
    public ArrayList listeners;
    public ArrayList animators;
    public final ProgressBar progressBar;
    public boolean animating = false;

    public ProgressHolder(ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.listeners = new ArrayList();
        this.animators = new ArrayList();
    }
}
