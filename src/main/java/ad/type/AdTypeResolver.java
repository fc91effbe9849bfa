package ad.type;

/**
 * The ad types held as ints (1..7, unboxed enum): values and ordinal as the enum gave them.
 */
public final class AdTypeResolver {
    public static int[] values(int count) {
        int[] types = new int[count];
        for (int i = 0; i < count; i++) types[i] = i + 1;
        return types;
    }

    public static int ordinal(int type) {
        return type - 1;
    }
}
