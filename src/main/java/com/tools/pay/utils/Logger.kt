/*
 * Debug logger under the tag PaySdk that writes nothing while enable is false, its default.
 */
package com.tools.pay.utils

import android.util.Log

object Logger {
    var enable = false

    fun d(msg: String) {
        if (enable) Log.d("PaySdk", msg)
    }
}
