package appholder

import android.app.Application
import app.config.AppParams

object AppGlobals {
    var initialized: Boolean = false
    lateinit var params: AppParams
    lateinit var application: Application
    var instance: AppHelper? = null

    // The first commit loaded the native library "okhelper" here; it is not in the tree and no
    // class declares a native method, so nothing is loaded (the JVM host has no such library).
}
