package app.util

import com.google.gson.Gson

/** The one Gson the app reads and writes its stored JSON with. */
object GsonHolder {
    @JvmStatic
    val lazyGson: Lazy<Gson> = lazy { Gson() }

    @JvmStatic
    val gson: Gson get() = lazyGson.value
}
