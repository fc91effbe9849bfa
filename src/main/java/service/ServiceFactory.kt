package service

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** Hilt entry points of the application's singleton component. */
object ServiceFactory {
    fun <T : Any> get(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)

    fun <T : Any> create(context: Context, entryPoint: Class<T>): T = get(context, entryPoint)
}
