/*
 * On each global layout pass, measures the window's visible height and, when it has changed,
 * resizes the content view. While the keyboard is open the view ends where the visible area ends;
 * otherwise it fills the full screen. The shared state lives in ContentLayoutHelper: the view, its
 * layout params and the last height seen.
 */
package phonelogin.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class StatusBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ContentLayoutHelper helper;
    public final Activity activity;

    public StatusBarLayoutListener(ContentLayoutHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View contentView = this.helper.contentView;
        contentView.getWindowVisibleDisplayFrame(rect);
        // Visible height only; comparing it with lastHeight keeps unchanged layout passes from
        // requesting another layout.
        int displayHeight = rect.bottom - rect.top;
        if (displayHeight != this.helper.lastHeight) {

            Activity activity = this.activity;
            int baseHeight = app.util.AppHelpers.screenHeight(activity);

            Resources resources = activity.getResources();

            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // If the resource is missing, the status bar height is taken as 0.
            int statusBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
            // Full height including the status bar, for example 2000 + 80 = 2080.
            int screenHeight = baseHeight + statusBarHeight;
            int heightDifference = screenHeight - displayHeight;
            Resources resources1 = activity.getResources();
            int resourceId1 = resources1.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resourceId1 > 0 ? resources1.getDimensionPixelSize(resourceId1) : 0;

            // The status bar is taken off again. With a visible height of 1200, the difference is
            // 2080 - 1200 - 80 = 800, which is above 2080 / 4 = 520, so the view height becomes
            // 2080 - 800 = 1280. With a visible height of 2000, the difference is 0 and the height
            // stays 2080.
            heightDifference -= statusBarHeight;
            // The keyboard is taken as open when it hides more than a quarter of the screen
            FrameLayout.LayoutParams params;
            if (heightDifference > screenHeight / 4) {
                params = this.helper.contentParams;
                params.height = screenHeight - heightDifference;
            } else {
                params = this.helper.contentParams;
                params.height = screenHeight;
            }

            contentView.requestLayout();
            this.helper.lastHeight = displayHeight;
        }

    }
}
