package ad.core;

import adinfo.AdInfo2;

/** A loaded unit's offer in a serial slot's auction: its slot/type, unit id and price. */
public final class BidInfo {
    public final AdInfo2 adType;
    public final String unitId;
    public final double price;

    public BidInfo(AdInfo2 adType, String unitId, double price) {
        this.adType = adType;
        this.unitId = unitId;
        this.price = price;
    }
}
