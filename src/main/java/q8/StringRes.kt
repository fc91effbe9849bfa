package q8

import android.content.Context
import appholder.AppGlobals

/** Strings of the app's resources, for code that holds no context. */
object StringRes {
    val context: Context
        get() = AppGlobals.application

    fun getString(id: Int): String = context.getString(id)
}
