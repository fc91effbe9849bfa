/*
 * Turns maps into OkHttp request bodies, either as Gson JSON or as a form, and converts dp to
 * pixels.
 */
package com.tools.pay

import android.content.res.Resources
import android.util.TypedValue
import com.google.gson.Gson
import java.math.RoundingMode
import java.text.DecimalFormat
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

const val zero: Int = 0

/**
 * Keeps at most two decimals and truncates instead of rounding, so 1.239 formats as "1.23".
 */
private val decimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.DOWN
}

fun <K, V> Map<K, V>.toJsonBody(): RequestBody{
    val json = Gson().toJson(this)
    return json.toRequestBody("application/json; charset=utf-8".toMediaType())
}

/*
表单格式
 */
fun <K, V> Map<K, V>.toFormBody(): RequestBody{
    val formBody = FormBody.Builder()
        .apply {
            for (entry in this@toFormBody) {
                // addEncoded sends keys and values as they are, without percent-encoding them, and
                // a null value becomes the text "null".
                addEncoded(entry.key.toString(), entry.value.toString())
            }
        }
        .build()
    return formBody
}

/**
 * Uses the system display metrics rather than an app context.
 */
fun dpToPx(dp: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
    Resources.getSystem().displayMetrics
)
