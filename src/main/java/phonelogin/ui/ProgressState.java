/*
 * Shared mutable state for one progress bar: the animating flag that the end listener resets, plus
 * lists of start and end listeners.
 */
package phonelogin.ui;

import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressState {
    public boolean animating = false;
    public ArrayList startListeners = new ArrayList();
    public ArrayList endListeners = new ArrayList();
    public final ProgressBar progressBar;

    public ProgressState(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
