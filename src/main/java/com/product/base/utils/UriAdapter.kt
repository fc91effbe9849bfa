/*
 * Converts a Uri to and from JSON for Gson: write emits its string form, or a JSON null for a null
 * Uri, and read parses a string back with Uri.parse.
 */
package com.product.base.utils

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class UriAdapter : TypeAdapter<Uri>() {
    override fun write(out: JsonWriter, value: Uri?) {
        out.value(value?.toString())
    }

    override fun read(input: JsonReader): Uri? {
        // The null token must be consumed here, because nextString throws on a NULL token.
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        val uriString = input.nextString()
        return if (uriString != null) Uri.parse(uriString) else null
    }
}
