/*
 * Measures the keyboard height on every global layout pass and reports it only when it differs
 * from the last reported value.
 */
package phonelogin.ui;

import android.view.ViewTreeObserver;
import android.view.Window;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    /**
     * One-element array shared with the caller; slot 0 holds the last reported height, so the
     * caller can seed it or read it.
     */
    public final int[] heights;
    public final KeyboardHeightCallback callback;

    public KeyboardHeightListener(Window window, int[] heights, KeyboardHeightCallback callback) {
        this.window = window;
        this.heights = heights;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        int keyboardHeight = app.util.AppHelpers.keyboardHeight(this.window);
        if (this.heights[0] != keyboardHeight) {
            this.callback.onHeightChanged(keyboardHeight);
            // Stored after the callback runs, so during the callback heights[0] still holds the
            // previous height.
            this.heights[0] = keyboardHeight;
        }
    }
}
