package ad;

/** The process-wide map of unit show prices. */
public final class PriceRegistry {
    public static final PriceMap priceMap = new PriceMap();
}
