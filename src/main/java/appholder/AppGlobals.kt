/*
 * Holds process-wide app state; first access to the object loads the native okhelper library.
 */
package appholder

import android.app.Application
import app.config.AppParams

object AppGlobals {
    var initialized: Boolean = false
    lateinit var params: AppParams
    lateinit var application: Application
    var instance: AppHelper? = null

    init {
        System.loadLibrary("okhelper")
    }
}
