package app.ui.actions;

import app.util.AppHelpers;

/** dp to px with the app's display density (the feed ads' image size). */
public final class SizeUtil {
    public static int dp2px(float dp) {
        return AppHelpers.dp2px(dp);
    }
}
