/*
 * Builds a lookup table, once at class load, that turns an index from AdTypeResolver into a switch
 * case number from 1 to 6.
 */
package ad.config;

import ad.type.AdTypeResolver;

// 枚举序号到 switch 分支的映射表
public final class SlotTypeMapper {
    /**
     * The table length equals the number of values AdTypeResolver returns. Indexes without an
     * assignment keep the default 0.
     */
    public static final int[] slotTypeMap = new int[AdTypeResolver.values(7).length];

    static {
        // The assigned pairs, as index to case, are 0→1, 4→2, 5→3, 1→4, 2→5 and 3→6. Each
        // assignment sits in its own try, so an error on one does not stop the others.
        try {
            slotTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            slotTypeMap[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            slotTypeMap[5] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            slotTypeMap[1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            slotTypeMap[2] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            slotTypeMap[3] = 6;
        } catch (NoSuchFieldError e6) {
        }
    }
}
