package ad.serial;

import java.util.HashMap;

/** Prices of the ad units: text to number, and each unit's floor price per show. */
public final class PriceConverter {
    /** Floor price per show by unit id. */
    public static final HashMap<String, Double> floorPrices = new HashMap<>();

    /** The number in the text, 0 when it is none. */
    public static double parsePrice(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static synchronized double getFloorPrice(String unitId) {
        Double price = floorPrices.get(unitId);
        return price == null ? 0 : price;
    }
}
