package app.util

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.product.base.utils.UriAdapter

/** The one Gson the app reads and writes its stored JSON with; a Uri (a watermark's logo) as its text. */
object GsonHolder {
    @JvmStatic
    val lazyGson: Lazy<Gson> = lazy { GsonBuilder().registerTypeAdapter(Uri::class.java, UriAdapter()).create() }

    @JvmStatic
    val gson: Gson get() = lazyGson.value
}
