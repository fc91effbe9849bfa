/*
 * Sorts ad loaders by price, highest first, by comparing the second loader's price against the
 * first's.
 */
package ad.serial;

import java.util.Comparator;

import ads.tracking.AdLoader;

/** Highest price first. */
public final class PriceComparator implements Comparator<AdLoader> {
    @Override
    public int compare(AdLoader a, AdLoader b) {
        return Double.compare(b.getPrice(), a.getPrice());
    }
}
