package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Reader;

import ma.f;

import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements f {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Reader reader = body.charStream();
        o5.a_2 jsonReader = gson.newJsonReader(reader);
        // An empty body or a read error also ends here as null, so callers must check the result.
        try {
            return adapter.read(jsonReader);
        } catch (Exception ignored) {
            // A body that cannot be parsed yields null
        } finally {
            // Runs on every path, releasing the response body whether or not parsing succeeded.
            body.close();
        }
        return null;
    }
}
