package util;

import java.util.HashMap;

/** A map from alternating keys and values: toMap("tid", tid). */
public final class MapBuilder {
    public static HashMap<String, Object> toMap(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }
}
