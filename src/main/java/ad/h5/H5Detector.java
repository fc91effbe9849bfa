package ad.h5;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.IdentityHashMap;

/**
 * Reflection helpers that read the ad data held inside the ad SDKs' objects.
 */
public final class H5Detector {

    /** Value of the field named name, declared on the object's class or one of its superclasses; else def. */
    public static Object readValue(Object obj, String name, Object def) {
        for (Class<?> c = obj == null ? null : obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException e) {
                // try the superclass
            } catch (IllegalAccessException e) {
                return def;
            }
        }
        return def;
    }

    /** Value of the named field, null when there is none (or obj is null). */
    public static Object readField(Object obj, String name) {
        return readValue(obj, name, null);
    }

    public static Object getField(Object obj, String name) {
        return readValue(obj, name, null);
    }

    /** Follows the fields in order from obj; null when a link is missing or null. */
    public static Object followFields(Object obj, String... names) {
        Object current = obj;
        for (String name : names) {
            if (current == null) return null;
            current = readValue(current, name, null);
        }
        return current;
    }

    /** Breadth-first search of the fields reachable from root for an object of the named class. */
    public static Object findByType(Object root, String className) {
        if (root == null) return null;
        ArrayDeque<Object> queue = new ArrayDeque<>();
        IdentityHashMap<Object, Boolean> seen = new IdentityHashMap<>();
        queue.add(root);
        seen.put(root, true);
        while (!queue.isEmpty()) {
            Object obj = queue.poll();
            if (obj.getClass().getName().equals(className)) return obj;
            for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getType().isPrimitive() || Modifier.isStatic(field.getModifiers())) continue;
                    try {
                        field.setAccessible(true);
                        Object value = field.get(obj);
                        if (value != null && !seen.containsKey(value)) {
                            seen.put(value, true);
                            queue.add(value);
                        }
                    } catch (Exception e) {
                        // unreadable field: skip it
                    }
                }
            }
        }
        return null;
    }
}
