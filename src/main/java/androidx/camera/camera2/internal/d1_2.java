package androidx.camera.camera2.internal;

/** The project's string helper (its obfuscated name kept): a(prefix, value) = prefix + value. */
public final class d1_2 {
    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}
