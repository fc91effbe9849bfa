/*
 * Captures the activity's root content view and its frame layout params, and attaches a
 * StatusBarLayoutListener that resizes that view whenever the visible window area changes.
 */
package phonelogin.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class ContentLayoutHelper {
    public final View contentView;
    public final FrameLayout.LayoutParams contentParams;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height runs the resize.
     */
    public int lastHeight;

    public ContentLayoutHelper(Activity activity) {
        this.contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new StatusBarLayoutListener(this, activity));
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }
}
