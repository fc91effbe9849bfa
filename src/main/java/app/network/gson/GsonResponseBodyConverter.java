package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final T convert(ResponseBody body) throws IOException {
        Reader reader = body.charStream();
        com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(reader);
        // An empty body or a read error is passed on to the caller as an exception.
        try {
            return adapter.read(jsonReader);
        } catch (Exception e) {
            // A body that cannot be parsed is reported to the caller
            throw e;
        } finally {
            // Runs on every path, releasing the response body whether or not parsing succeeded.
            body.close();
        }
    }
}
