package ad.request;

/**
 * The ad units of the loading layer (ad.config adapters, ad.serial.SerialAdLoader): one
 * AdRequestInfo per unit, with the network (platform) it is served by.
 */
public final class AdRequestConfig {

    /** The ad network of a unit: its name ("csj", "gm", "sig" ...) and the app id it has there. */
    public static final class Platform {
        public final String name;
        public final String appId;

        public Platform(String name, String appId) {
            this.name = name;
            this.appId = appId;
        }
    }

    /**
     * One ad unit. The callers name its id three ways: unitId (the serial loader), pid (the
     * trackers and price stores) and codeId (the SDK's AdSlot); all hold the same id.
     */
    public static final class AdRequestInfo {
        public final String unitId;
        public final String pid;
        public final String codeId;
        /** The adapter type of the unit (reported as "type"). */
        public final String type;
        /** The supply-side platform name reported with the serial loader's events. */
        public final String ssp;
        public final Platform platform;
        public final boolean bidding;
        /** Floor price of the unit, per thousand shows. */
        public final double price;
        public final boolean horizontal;
        /** The ad is taken from the loaded ones when its show is reported. */
        public final boolean directShow;
        /** Baidu is not named to the network in bid results. */
        public boolean hideBaiduAdn;
        /** Price (per show) used when the network reports none. */
        public String defaultPrice = "0";

        public AdRequestInfo(String unitId, String type, String ssp, Platform platform, boolean bidding,
                             double price, boolean horizontal, boolean directShow) {
            this.unitId = unitId;
            this.pid = unitId;
            this.codeId = unitId;
            this.type = type;
            this.ssp = ssp;
            this.platform = platform;
            this.bidding = bidding;
            this.price = price;
            this.horizontal = horizontal;
            this.directShow = directShow;
        }
    }
}
