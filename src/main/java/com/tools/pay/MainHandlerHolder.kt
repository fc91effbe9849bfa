/*
 * Holds one Handler bound to the main looper, for posting work to the UI thread.
 */
package com.tools.pay

import android.os.Handler
import android.os.Looper

internal object MainHandlerHolder {
    val mainHandler = Handler(Looper.getMainLooper())
}
