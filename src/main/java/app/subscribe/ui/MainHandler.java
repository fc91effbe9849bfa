/*
 * Shared Handler bound to the main looper, for posting work to the UI thread.
 */
package app.subscribe.ui;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
