/*
 * Writes a debug log line only when the debug-log build flag is on.
 */
package com.quarolia.zsxc

import android.util.Log
import app.config.BuildConfigFlags

fun logd(tag: String, msg: String) {
    if (BuildConfigFlags.DEBUG_LOG) Log.d(tag, msg)
}
