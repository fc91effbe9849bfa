package ad.bid;

/** One bid result of an ad unit: the network that took part and its price (per thousand shows). */
public final class AdInfo {
    public final String platform;
    public final double price;

    public AdInfo(String platform, double price) {
        this.platform = platform;
        this.price = price;
    }
}
