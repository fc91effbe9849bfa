package q8

import android.content.Context
import com.quarolia.zsxc.App

/** Strings of the app's resources, for code that holds no context. */
object StringRes {
    val context: Context
        get() = App.application

    fun getString(id: Int): String = context.getString(id)
}
