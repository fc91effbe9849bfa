/*
 * Draws one item at random from the ones the filter accepts, each weighted by its ratio.
 */
package ad.serial;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Picks one accepted item at random, weighted by its ratio; null when none is accepted. */
public final class RatioPicker {
    public static ActivityRef.AdItemConfig pick(Random random, List<ActivityRef.AdItemConfig> items, TriedLoaderFilter filter) {
        List<ActivityRef.AdItemConfig> accepted = new ArrayList<>();
        int total = 0;
        for (ActivityRef.AdItemConfig item : items) {
            if (filter.accept(item)) {
                accepted.add(item);
                // A ratio below 1 still weighs 1, so total stays positive for nextInt.
                total += Math.max(item.ratio, 1);
            }
        }
        if (accepted.isEmpty()) {
            return null;
        }
        int draw = random.nextInt(total);
        for (ActivityRef.AdItemConfig item : accepted) {
            draw -= Math.max(item.ratio, 1);
            // Example: ratios 3 and 0 give total 4; draws 0 to 2 pick the first item, 3 picks the
            // second.
            if (draw < 0) {
                return item;
            }
        }
        return accepted.get(accepted.size() - 1);
    }
}
