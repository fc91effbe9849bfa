/*
 * Keeps one shared application reference through the companion-held instance; ApplicationHolder
 * reads it and throws IllegalStateException while instance is still null.
 */
package camerax

import android.app.Application
import kotlin.jvm.JvmStatic

class CameraxUtils(val application: Application) {

    object ApplicationHolder {
        @JvmStatic
        val application: Application
            get() = instance?.application ?: throw IllegalStateException("GLCameraxUtils instance == null!")
    }

    companion object {
        var instance: CameraxUtils? = null
        var errorHandler: ((Exception) -> Unit) ? = null
    }
}
