/*
 * Serializes a request value to JSON through the stored TypeAdapter and returns it as a
 * RequestBody marked application/json. The UTF-8 bytes are written into an in-memory Okio buffer.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
        // The adapter writes through the Gson-configured JsonWriter, so Gson's writer settings
        // apply to every body.
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer. Without it,
        // characters could stay in the writer and the body would come out short or empty.
        jsonWriter.close();
        // readByteString drains the whole buffer into an immutable ByteString, so the body no
        // longer depends on the buffer.
        return RequestBody.create(JSON, buffer.readByteString());
    }
}
