/*
 * Holds the application context of any context it is given.
 */
package appinfo;

import android.content.Context;

/** The application context behind any context. */
public final class AppContext {
    public final Context context;

    private AppContext(Context context) {
        this.context = context;
    }

    public static AppContext from(Context context) {
        Context app = context.getApplicationContext();
        // Falls back to the given context when that context reports no application context.
        return new AppContext(app != null ? app : context);
    }
}
