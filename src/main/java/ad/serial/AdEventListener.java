package ad.serial;

import java.util.Random;

/**
 * The load ratio of one group of a serial slot (autoRatio): the group loads on ratio of 10 draws;
 * timeouts (failCount) lower it, a success resets it. Both are kept in RatioPrefs under the
 * group's name.
 */
public final class AdEventListener {
    public static final int FULL_RATIO = 10;

    public final int index;
    public final boolean last;
    public final String ratioKey;
    public final String failCountKey;
    public final Random random = new Random();
    public int ratio;
    public int failCount;

    public AdEventListener(String name, int index, boolean last) {
        this.index = index;
        this.last = last;
        this.ratioKey = name + "_r";
        this.failCountKey = name + "_f";
        this.ratio = RatioPrefs.prefs.getInt(ratioKey, FULL_RATIO);
        this.failCount = RatioPrefs.prefs.getInt(failCountKey, 0);
    }

    public synchronized void reset() {
        ratio = FULL_RATIO;
        failCount = 0;
        RatioPrefs.editor.putInt(ratioKey, ratio).putInt(failCountKey, failCount).apply();
    }
}
