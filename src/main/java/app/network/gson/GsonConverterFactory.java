package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import ma.c0_2;
import ma.f;

import okhttp3.ResponseBody;

/**
 * Converter factory backed by a single Gson instance.
 */
public final class GsonConverterFactory extends f.a_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final f<ResponseBody, ?> b(Type type, Annotation[] annotations, c0_2 retrofit) {
        // The adapter is resolved once per type and reused for every body that converter handles.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public final f a(Type type) {
        // Uses the same Gson instance as responses, so both directions share one configuration.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
