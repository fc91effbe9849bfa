package ad;

import java.util.HashMap;

/** The show price (cpm) of the units that have one, by unit id; callers lock the map itself. */
public final class PriceMap {
    public final HashMap<String, Double> prices = new HashMap<>();
}
