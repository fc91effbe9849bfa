package app.ui.actions;

import app.util.q_2;

/** dp to px with the app's display density (the feed ads' image size). */
public final class SizeUtil {
    public static int dp2px(float dp) {
        return q_2.a(dp);
    }
}
