package app.common

import android.os.Handler
import android.os.Looper

/** Main-thread handler for the launch timeout, shared by LauncherActivity and LaunchMainFlow. */
object LaunchHandlerHolder {
    val handler = Handler(Looper.getMainLooper())
}
